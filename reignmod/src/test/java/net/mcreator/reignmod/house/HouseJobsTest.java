/*
 * Runs the house and domain features on a console-driven server and checks chat output, claims,
 * saved house data and block states. A test makes a player a lord through the isLord capability
 * flag, then calls reign to build an incubator and place the Finial of Reign, which founds the
 * house and its claim. knight then inserts a Domain into that house, before might builds the
 * Finial of Might structure that founds the domain's claim. claimAt reads the shared chunk-claim
 * data, and IncubatorJobsTest imports these static helpers. Each test starts and stops its own
 * server in the temporary folder.
 */
package net.mcreator.reignmod.house;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.events.DomainFoundedEvent;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * The house model's jobs, driven from the console. Lords come from KingdomCreate's isLord and
 * knights from a domain in the lord's house; nothing in the mod grants either yet, so the tests
 * set them as input.
 */
class HouseJobsTest {
	@TempDir
	Path dir;

	static String uuid(Main host, String name) {
		// Returns the string UUID that keys house, domain and claim records.
		return host.player(name).m_20149_();
	}

	static void lord(Main host, String name) {
		// Only sets the capability flag; the house itself appears when the player then places the
		// Finial of Reign.
		host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.isLord = true);
	}

	static void knight(Main host, String lord, String knight) {
		// The lord's house must already exist, so callers run reign for the lord first. The Domain
		// is keyed by the knight's UUID, and the knight's house variable is set to the lord's
		// UUID, so the link is recorded on both sides.
		String l = uuid(host, lord), k = uuid(host, knight);
		HouseManager.getHouseByLordUUID(l).getDomains().put(k, new Domain(k, l, knight));
		host.player(knight).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.house = l);
	}

	// Incubator at y 60, three shafts, the Finial of Reign on top.
	static String reign(Main host, String name, int x, int z) {
		host.run("/setblock " + x + " 60 " + z + " reign_mod:incubator");
		for (int y = 61; y <= 63; y++)
			host.run("/setblock " + x + " " + y + " " + z + " reign_mod:shaft");
		host.run(name + " hold reign_mod:finial_of_reign");
		// Returns the console output of the placement, so callers can search it for the founding
		// message.
		return host.run(name + " place " + x + " 64 " + z);
	}

	// Obelisk foundation at y 60, two shafts, the Finial of Might on top.
	static String might(Main host, String name, int x, int z) {
		host.run("/setblock " + x + " 60 " + z + " reign_mod:obelisk_foundation");
		host.run("/setblock " + x + " 61 " + z + " reign_mod:shaft");
		host.run("/setblock " + x + " 62 " + z + " reign_mod:shaft");
		host.run(name + " hold reign_mod:finial_of_might");
		return host.run(name + " place " + x + " 63 " + z);
	}

	static ClaimData claimAt(int chunkX, int chunkZ) {
		// Takes chunk coordinates, not block ones: block 184 lies in chunk 11, since 184 / 16 =
		// 11.5 rounded down. An unclaimed chunk gives null.
		return ChunkClaimSavedData.getInstance().getClaimByChunk(ChunkPos.m_45589_(chunkX, chunkZ)).orElse(null);
	}

	static Main host(Path dir, String... players) {
		// The server starts in dir, then the players join in the order given.
		Main host = Main.start(dir);
		for (String player : players)
			host.run("join " + player);
		return host;
	}

	@Test
	void lordFoundsHouseOnFinialOfReign() {
		Main host = host(dir, "Alice", "Bob");
		// Bob has no lord flag, so his incubator at 100 0 founds nothing, and chunk 6 (100 / 16
		// rounded down) stays unclaimed.
		String refused = reign(host, "Bob", 100, 0);
		assertFalse(refused.contains("set_first_domain"), refused);
		assertEquals(null, claimAt(6, 0));

		lord(host, "Alice");
		List<DomainFoundedEvent> founded = new ArrayList<>();
		// The listener goes on the global Forge bus just before the founding, and only the first
		// captured event is checked.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, DomainFoundedEvent.class, founded::add);
		String out = reign(host, "Alice", 8, 8);
		assertTrue(out.contains("Bob: ") && out.contains("translation.key.set_first_domain"), out);
		assertEquals("§r[§fAlice§r] Alice", founded.get(0).player, "her display name, with her new house's prefix");
		assertEquals("Alice", founded.get(0).domain);
		ClaimData claim = claimAt(0, 0);
		assertEquals(ClaimType.HOUSE, claim.getClaimType());
		assertEquals(uuid(host, "Alice"), claim.getOwnerId());
		// Pins the claim's extent: it reaches chunk 2 in row 0 but not chunk 2,1.
		assertTrue(claim.containsChunk(ChunkPos.m_45589_(2, 0)) && !claim.containsChunk(ChunkPos.m_45589_(2, 1)));
		House house = HouseManager.getHouseByLordUUID(uuid(host, "Alice"));
		assertEquals(claim.getClaimId(), house.getClaimId());
		// The incubator's block entity records the lord's UUID, and the shaft above it is flagged
		// protected.
		assertEquals(uuid(host, "Alice"), host.overworld().m_7702_(new BlockPos(8, 60, 8)).getPersistentData().m_128461_("UUID"));
		assertTrue(host.overworld().m_8055_(new BlockPos(8, 61, 8)).toString().contains("protected=true"));
		host.stop();
	}

	@Test
	void knightFoundsDomainOnFinialOfMight() {
		Main host = host(dir, "Alice", "Bob", "Carl");
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		// Carl is neither lord nor knight, so his finial at 328 founds nothing.
		String refused = might(host, "Carl", 328, 8);
		assertFalse(refused.contains("set_knight_domain"), refused);
		// Shafts with no obelisk foundation under them at 168 are refused even for the knight, and
		// chunk 10 stays free.
		host.run("/setblock 168 61 8 reign_mod:shaft");
		host.run("/setblock 168 62 8 reign_mod:shaft");
		host.run("Bob hold reign_mod:finial_of_might");
		assertFalse(host.run("Bob place 168 63 8").contains("set_knight_domain"));
		assertEquals(null, claimAt(10, 0));

		String out = might(host, "Bob", 184, 8);
		assertTrue(out.contains("translation.key.set_knight_domain"), out);
		// 184 / 16 = 11.5, so the domain claim is read from chunk 11.
		ClaimData claim = claimAt(11, 0);
		assertEquals(ClaimType.DOMAIN, claim.getClaimType());
		assertEquals(claim.getClaimId(), HouseManager.getDomainByKnightUUID(uuid(host, "Bob")).getClaimId());
		// The foundation's block entity stores Alice's UUID under lordUUID, which ties the domain
		// to her house.
		assertEquals(uuid(host, "Alice"), host.overworld().m_7702_(new BlockPos(184, 60, 8)).getPersistentData().m_128461_("lordUUID"));
		host.stop();
	}

	@Test
	void knightClaimsNeighbouringChunkWithReignCoins() {
		Main host = host(dir, "Alice", "Bob");
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		might(host, "Bob", 184, 8);
		host.run("Bob sneak on");
		host.run("Bob hold reign_mod:reign_coin 2");
		// Block 216 lies in chunk 13, which is refused for lacking claimed neighbours.
		assertTrue(host.run("Bob use 216 60 8").contains("reign.manual_domain_claim.not_enough_neighbors"));
		// Block 200 60 24 lies in chunk 12,1, which costs 3 reign coins; with only 2 in hand the
		// claim is refused and nothing is claimed.
		String poor = host.run("Bob use 200 60 24");
		assertTrue(poor.contains("reign.manual_domain_claim.no_coins[3]"), poor);
		assertEquals(null, claimAt(12, 1));

		host.run("Bob hold reign_mod:reign_coin 5");
		String out = host.run("Bob use 200 60 24");
		assertTrue(out.contains("reign.manual_domain_claim.success[3, 1, 64]"), out);
		assertEquals(ClaimType.DOMAIN, claimAt(12, 1).getClaimType());
		// The 5 coins minus the 3 spent leave 2 in hand.
		assertEquals(2, host.player("Bob").m_21205_().m_41613_());
		host.stop();
	}

	@Test
	void enderPearlStoppedOnForeignHouseClaim() {
		Main host = host(dir, "Alice", "Carl");
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
		for (String name : new String[]{"Alice", "Carl"}) {
			// Both players stand at the same point with the same heading, so only their membership
			// in the house differs.
			host.run(name + " tp 20 61 20");
			host.run(name + " look 0");
			host.run(name + " hold ender_pearl");
		}
		String out = host.run("Carl useitem");
		assertTrue(out.contains("Carl [actionbar]: translation.key.ender_pearl_cancel"), out);
		// Carl's throw is cancelled and he stays at z 20, while Alice's own pearl carries her past
		// z 40.
		assertEquals(20.0, host.player("Carl").m_20189_());
		host.run("Alice useitem");
		assertTrue(host.player("Alice").m_20189_() > 40);
		host.stop();
	}

	@Test
	void houseRestartKeepsHousesDomainsAndClaims() {
		Main host = host(dir, "Alice", "Bob");
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		might(host, "Bob", 184, 8);
		String alice = uuid(host, "Alice"), bob = uuid(host, "Bob");
		// Stopping the server writes its data, and restarting from the same folder must bring back
		// the houses, domains and claims.
		host.stop();

		host = Main.start(dir);
		House house = HouseManager.getHouseByLordUUID(alice);
		assertEquals(claimAt(0, 0).getClaimId(), house.getClaimId());
		assertEquals(claimAt(11, 0).getClaimId(), house.getDomains().get(bob).getClaimId());
		// Bob is not online after the restart, so his name has to come from stored data.
		assertEquals("Bob", HouseManager.getOfflinePlayerName(bob));
		host.run("join Carl");
		assertTrue(host.run("Carl /houses").contains("§fAlice§r - Alice (2/2)"));
		host.stop();
	}

	@Test
	void domainCommands() {
		Main host = host(dir, "Alice", "Eve", "Carl");
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
		// Founding the house registers the lord's own domain under her UUID, so it can be fetched
		// as if she were a knight.
		Domain domain = HouseManager.getDomainByKnightUUID(uuid(host, "Alice"));
		domain.getPlayers().add(uuid(host, "Eve"));
		// Carl belongs to no domain, and the list command prints nothing for him.
		assertEquals("", host.run("Carl /domain list"));
		assertTrue(host.run("Alice /domain list").contains("translation.key.domain_players[Alice, 2, Alice, Eve]"));
		assertTrue(host.run("Alice /domain suspects").contains("translation.key.domain_suspects_none[7]"));
		String religion = host.run("Alice /domain religion view");
		assertTrue(religion.contains("translation.key.domain_religion.none"), religion);
		assertTrue(host.run("Carl /domain religion view").contains("Вы не состоите в домене."));
		// The kick removes Eve from the domain's player set, and a second kick reports that she is
		// no longer a member.
		assertTrue(host.run("Alice /domain kick Eve").contains("translation.key.domain_kick_success[Eve]"));
		assertFalse(domain.getPlayers().contains(uuid(host, "Eve")));
		assertTrue(host.run("Alice /domain kick Eve").contains("translation.key.domain_kick_not_member[Eve]"));
		host.stop();
	}

	@Test
	void courtGuardsAndBuilders() {
		Main host = host(dir, "Alice", "Bob");
		// The king is set directly through KingdomManager with no house founded, and Bob is made a
		// royal guard, so /court, /guards and /builders read from the court data alone.
		KingdomManager.setKingUUID(UUID.fromString(uuid(host, "Alice")));
		KingdomManager.assignRoyalGuard(uuid(host, "Bob"));
		String court = host.run("Bob /court");
		assertTrue(court.contains("Король - Alice") && court.contains("Маршал - - (+1 гвардеец)") && court.contains("(+0 строителей)"), court);
		assertTrue(host.run("Bob /guards").contains("- Bob"));
		assertTrue(host.run("Bob /builders").contains("Под руководством архитектора: -"));
		host.stop();
	}

	@Test
	void kingdomRenameAndLeave() {
		Main host = host(dir, "Alice", "Bob", "Carl");
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		might(host, "Bob", 184, 8);
		assertTrue(host.run("Bob /kingdom rename Rivers").contains("translation.key.kingdom_rename_not_lord"));
		// The quoted argument lets the title hold a space; the stored title has no formatting
		// codes, while the message wraps it in them.
		assertTrue(host.run("Alice /kingdom rename \"High Rivers\"").contains("translation.key.kingdom_renamed[Alice, §fHigh Rivers§r]"));
		assertEquals("High Rivers", HouseManager.getHouseByLordUUID(uuid(host, "Alice")).getHouseTitle());

		// Only the lord may remove a knight: Carl is refused, while Alice's request clears Bob's
		// domain record and frees its claim in chunk 11.
		assertTrue(host.run("Carl /kingdom leave Bob").contains("translation.key.kingdom_leave_refused"));
		assertTrue(host.run("Alice /kingdom leave Bob").contains("translation.key.kingdom_left[Bob, §fHigh Rivers§r]"));
		assertTrue(HouseManager.getDomainByKnightUUID(uuid(host, "Bob")).isNull());
		assertEquals(null, claimAt(11, 0));
		host.stop();
	}
}
