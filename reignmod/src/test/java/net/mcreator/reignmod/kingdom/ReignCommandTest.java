/*
 * Runs each /reign subcommand from Bob's side through bob, which builds a command source at
 * permission level 2, so Bob needs no operator entry. Each test starts a fresh world with Alice
 * and Bob and founds Alice's house where it needs one. Results are checked in the chat text, the
 * map variables, KingdomManager and KingdomData, the claim store, or a player's own variables. map
 * and claimAt are shortcuts to the overworld's map variables and to the claim covering a chunk.
 */
package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec2;

/**
 * /reign, the operators' command: each subcommand run by Bob at permission level 2, the level its
 * root requires. The other areas' subcommands (event, profession, houses mine, religion) are
 * played in those areas' tests.
 */
class ReignCommandTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	/** Bob runs the command with permission level 2, as a command block or a level-2 operator does. */
	String bob(String command) {
		ServerPlayer p = host.player("Bob");
		// The source carries Bob's position, level and names but a permission level of 2, so
		// command checks see a level-2 caller whatever Bob's operator status.
		CommandSourceStack source = new CommandSourceStack(p, p.m_20182_(), Vec2.f_82462_, p.m_284548_(), 2, "Bob", p.m_5446_(), host.server(), p);
		// The command is queued onto the server's own thread; the host.run with an empty command
		// that follows returns the text printed meanwhile, which is what callers inspect.
		host.server().execute(() -> host.server().m_129892_().m_230957_(source, command));
		return host.run("");
	}

	ReignModModVariables.MapVariables map() {
		return ReignModModVariables.MapVariables.get(host.overworld());
	}

	ClaimData claimAt(int chunkX, int chunkZ) {
		// Returns null when no claim covers the chunk, which the deletion and move checks rely on.
		return ChunkClaimSavedData.getInstance().getClaimByChunk(ChunkPos.m_45589_(chunkX, chunkZ)).orElse(null);
	}

	@Test
	void aPlayerWhoIsNoOperatorIsRefused() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		// Alice has no permission level, so the /reign root is hidden from her and the era keeps
		// its starting 0.
		assertTrue(host.run("Alice /reign era set 3").contains("Alice: Unknown or incomplete command"));
		assertEquals(0.0, map().ERA);
	}

	@Test
	void eraSetAndReset() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		bob("/reign era set 4");
		assertEquals(4.0, map().ERA);
		// capitalEra is set separately so the reset can be seen clearing both it and the map's
		// ERA.
		KingdomManager.get().setCapitalEra(4);
		bob("/reign era reset");
		assertEquals(0.0, map().ERA);
		assertEquals(0, KingdomData.getInstance().capitalEra);
	}

	@Test
	void housesListFeedAndExpansion() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		assertTrue(bob("/reign houses list").contains("Bob: translation.key.houses_list_empty"));
		House house = KingdomTests.house(host, "Alice", 8, 8);
		house.setHp(40);
		// The line shows HP out of 100 and a number: feeding brings HP to 100, the expansion adds
		// 1, and an Order domain with zeal 100 adds 500, for 501.
		assertTrue(bob("/reign houses list").contains("Bob: §fAlice§r - 40/100 HP, 0"));
		bob("/reign houses feed");
		bob("/reign houses expansion");
		assertTrue(bob("/reign houses list").contains("Bob: §fAlice§r - 100/100 HP, 1"), "fed, and one member's growth");
		house.getDomains().get(KingdomTests.uuid(host, "Alice")).setReligion(Domain.Religion.ORDER);
		house.getDomains().get(KingdomTests.uuid(host, "Alice")).setReligiousZeal(100);
		assertTrue(bob("/reign houses list").contains("Bob: §fAlice§r - 100/100 HP, 501"), "the Order's bonus of 500");
		assertEquals(1, house.getBaseInfluence());
	}

	@Test
	void capitalSetFeedSurgingAndClaimCentre() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		host.run("Bob tp 100.5 64 100.5");
		assertTrue(bob("/reign capital set").contains("Bob: translation.key.capital_set[100, 64, 100]"));
		// Block 100 lies in chunk 6, since 100 / 16 rounds down to 6; moving the centre to 300
		// gives chunk 18 (300 / 16 = 18.75) and frees chunk 6 6.
		assertEquals(ClaimType.CAPITAL, claimAt(6, 6).getClaimType());
		assertEquals(100.0, map().CAPITAL_Z);
		assertArrayEquals(new int[]{100, 64, 100}, KingdomManager.getFundCoordinates());
		assertTrue(bob("/reign capital set").contains("Bob [actionbar]: translation.key.claim.already_exists"));

		KingdomManager.setCapitalDiscontent(5);
		bob("/reign capital feed");
		assertEquals(0.0, KingdomManager.getCapitalDiscontent());
		bob("/reign capital surging set 37");
		assertTrue(bob("/reign capital surging get").contains("Bob: 37.0"));

		host.run("Bob tp 300 64 300");
		assertTrue(bob("/reign capital claim center set").contains("Bob: translation.key.capital_claim_center_set[18, 18]"));
		assertEquals(ClaimType.CAPITAL, claimAt(18, 18).getClaimType());
		assertNull(claimAt(6, 6));

		KingdomTests.house(host, "Alice", 8, 8);
		host.run("Bob tp 8 64 40");
		// From 8 64 40, near Alice's house at 8 8, the move is refused as occupied, and the
		// capital's claim stays at 18 18.
		assertTrue(bob("/reign capital claim center set").contains("Bob [actionbar]: translation.key.claim.occupied"));
		assertEquals(ClaimType.CAPITAL, claimAt(18, 18).getClaimType(), "the old claim stays");
	}

	@Test
	void daysInfoGuardsAndClaimDeletion() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		House house = KingdomTests.house(host, "Alice", 8, 8);
		bob("/reign days Alice set 12");
		assertTrue(bob("/reign days Alice get").contains("Bob: translation.key.days_online[§r[§fAlice§r] Alice, 12]"), "her display name, with her house's prefix");
		String info = bob("/reign info Alice");
		assertTrue(info.contains("Bob: === Reign Info: Alice ===") && info.contains("Bob: Lord: yes") && info.contains("Bob: Days online: 12"), info);
		bob("/reign guard Alice add 3");
		assertTrue(bob("/reign guard Alice get").contains("Bob: translation.key.mine.remaning_hours 3"));
		// Carl never joined, so these commands name a missing player; they need only avoid failing
		// with an unexpected error.
		assertFalse((bob("/reign guard Carl add 3") + bob("/reign guard Carl get")).contains("An unexpected error"), "Carl is offline");

		host.run("Bob tp 8 64 8");
		// Standing at 8 64 8, in chunk 0 0, Bob deletes Alice's house claim, which also empties
		// the house's claim id; a second delete finds nothing.
		assertTrue(bob("/reign claim delete").contains("Bob: translation.key.claim_deleted[house]"));
		assertNull(claimAt(0, 0));
		assertEquals("", house.getClaimId());
		assertTrue(bob("/reign claim delete").contains("Bob: translation.key.claim_delete_none"));
	}

	@Test
	void crownCreateDropsACrownAtTheCapital() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		host.run("Bob tp 100.5 64 100.5");
		bob("/reign capital set");
		bob("/reign crown create");
		// The test takes the first item entity in the world as the dropped crown, which lands one
		// block above the fund at 100.5 65.0 100.5.
		ItemEntity crown = (ItemEntity) host.overworld().allEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
		assertEquals(ReignModModItems.CROWN_HELMET.get(), crown.m_32055_().m_41720_());
		assertEquals("100.5 65.0 100.5", crown.m_20185_() + " " + crown.m_20186_() + " " + crown.m_20189_());
	}

	@Test
	void apiLordAndReignCoinWithdrawal() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		KingdomTests.house(host, "Alice", 8, 8);
		String uuid = KingdomTests.uuid(host, "Alice");
		// The lord query reports the house title Alice, an empty colour and one player; a name
		// that never joined gives ok false with player_not_found.
		assertTrue(bob("/reign api lord Alice").contains("Bob: {\"ok\":true,\"is_lord\":true,\"player\":\"Alice\",\"uuid\":\"" + uuid + "\",\"house\":\"Alice\",\"color\":\"\",\"players\":1}"));
		assertTrue(bob("/reign api lord Zed").contains("Bob: {\"ok\":false,\"player\":\"Zed\",\"is_lord\":false,\"reason\":\"player_not_found\"}"));

		host.run("Alice hold reign_mod:reign_coin 5");
		// Bob is refused with rcon_only even at level 2, while the same command run from the
		// console takes 2 of Alice's 5 coins and leaves 3 in her hand.
		assertTrue(bob("/reign api reigncoins withdraw Alice 2").contains("Bob: {\"ok\":false,\"player\":\"Alice\",\"reason\":\"rcon_only\"}"));
		String out = host.run("/reign api reigncoins withdraw Alice 2");
		assertTrue(out.contains("[console] {\"ok\":true,\"player\":\"Alice\",\"uuid\":\"" + uuid + "\",\"currency\":\"reign_coin\",\"amount\":2,\"balance\":3}"), out);
		assertEquals(3, host.player("Alice").m_21205_().m_41613_());
	}

	@Test
	void professionsRefusedByAnOperator() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		ReignModModVariables.PlayerVariables vars = host.player("Alice").getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		// Both licences and both levels are set directly, so each refusal can be seen clearing
		// only its own side: main clears the miner licence and MAIN_LVL, and additional clears the
		// fisher licence and ADD_LVL.
		vars.license_miner = vars.license_fisher = true;
		vars.MAIN_LVL = 3;
		vars.ADD_LVL = 2;
		assertTrue(bob("/reign profession main Alice refuse").contains("Alice [actionbar]: license_refuse"));
		assertTrue(!vars.license_miner && vars.MAIN_LVL == 0 && vars.license_fisher, "the additional licence stays");
		bob("/reign profession additional Alice refuse");
		assertTrue(!vars.license_fisher && vars.ADD_LVL == 0);
	}
}
