/*
 * Drives a server started in a temporary folder through text commands, reading each command's
 * printed output. It checks licence gates on fishing rods and on other mods' blocks, the fisher
 * level's effect on bite timing, capital protection of item frames and lecterns, and the surname
 * in the chat name. Each test joins players through join, which starts the server on its first
 * call only, and edits their variables through vars. stop shuts the server down after every test.
 */
package net.mcreator.reignmod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LecternBlock;

/** Each job of the mod's mixins (a test cannot stand in their package, which Mixin owns), through the stand-in's target class that Mixin changed at load. */
class MixinJobsTest {
	@TempDir
	Path dir;
	/**
	 * Null until the first join, so a test that never joins leaves stop with nothing to shut down.
	 */
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	ServerPlayer join(String name) {
		if (host == null)
			host = Main.start(dir.resolve("world"));
		host.run("join " + name);
		return host.player(name);
	}

	/** Sets the player's variables and sends them to its client, as the licence windows do. */
	static void vars(ServerPlayer p, Consumer<ReignModModVariables.PlayerVariables> set) {
		// Throws IllegalStateException when the player lacks the capability, failing the test at
		// once rather than silently editing nothing.
		ReignModModVariables.PlayerVariables v = p.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
		set.accept(v);
		v.syncPlayerVariables(p);
	}

	/** The tick on which the cast hook's fish bites (its splash), with the level's rolls fixed by the seed. */
	int biteTick(String rod) {
		RandomSource.seedAll(7);
		host.run("Alice hold " + rod);
		host.run("Alice useitem");
		// Counts ticks from 1 and stops at the first output naming the splash sound; after 1999
		// silent ticks it returns -1, which no expected value here matches.
		for (int t = 1; t < 2000; t++)
			if (host.run("tick").contains("entity.fishing_bobber.splash"))
				return t;
		return -1;
	}

	/** The rolls of the seeded hook: the wait until a fish is lured, then its approach. */
	static int[] rolls() {
		// Reseeds with 7 just as biteTick does, so these two draws repeat the hook's own, and the
		// order of calling rolls and biteTick does not matter.
		RandomSource.seedAll(7);
		RandomSource r = RandomSource.m_216327_();
		return new int[] { Mth.m_216271_(r, 100, 600), Mth.m_216271_(r, 20, 80) };
	}

	@Test
	void aFishingRodIsRefusedWithoutTheFishersLicence() {
		ServerPlayer p = join("Alice");
		host.run("Alice hold minecraft:fishing_rod");
		String out = host.run("Alice useitem");
		assertTrue(out.contains("Alice [actionbar]: NoFisherSay") && !out.contains("throw"), out);
		vars(p, v -> v.license_fisher = true);
		assertTrue(host.run("Alice useitem").contains("[sound] minecraft:entity.fishing_bobber.throw"));
	}

	@Test
	void aFisherOfLevelZeroWaitsNineTenthsLongerForABite() {
		vars(join("Alice"), v -> v.license_fisher = true);
		int[] r = rolls();
		// At fisher level 0 the wait is scaled by 1.8 and rounded, then the approach and one tick
		// are added: a wait of 200 and an approach of 40 give 360 + 40 + 1 = 401.
		assertEquals(Math.round(r[0] * 1.8) + r[1] + 1, biteTick("minecraft:fishing_rod"));
	}

	@Test
	void tidesAnglingTableRodAndHookFollowTheFishersLicenceAndLevel() {
		ServerPlayer p = join("Alice");
		host.run("/setblock 3 64 3 tide:angling_table");
		host.run("Alice hold tide:iron_fishing_rod");
		assertTrue(host.run("Alice useitem").contains("Alice [actionbar]: NoFisherSay"));
		vars(p, v -> {
			v.license_fisher = true;
			v.ADD_LVL = 2;
		});
		int[] r = rolls();
		// At level 2 the factor is 1.4 and is applied twice with rounding in between: a wait of
		// 333 gives round(466.2) = 466, then round(652.4) = 652.
		assertEquals(Math.round(Math.round(r[0] * 1.4) * 1.4) + r[1] + 1, biteTick("tide:iron_fishing_rod"), "scaled as it is rolled, then again as it is set");
		assertTrue(host.run("Alice use 3 64 3").contains("Alice [actionbar]: NeedFisherLvl3Say"));
		vars(p, v -> v.ADD_LVL = 3);
		assertTrue(host.run("Alice use 3 64 3").contains("Alice opened block.tide.angling_table"));
	}

	@Test
	void tidesBiteDelayTakesTheLureTermAtFisherLevelsZeroAndFour() {
		ServerPlayer p = join("Alice");
		vars(p, v -> v.license_fisher = true);
		String rod = "tide:iron_fishing_rod{Enchantments:[{id:\"minecraft:lure\",lvl:1s}]}";
		// Comes to (int) (2000 / 1.8187 - 1000) = (int) 99.67 = 99.
		int lure = (int) (2000 / (1 + Math.exp(-0.2)) - 1000);
		int[] r = rolls();
		// At level 0 the wait less 100 is scaled by 1.8 and rounded, the lure term is added, and
		// the sum is scaled by 1.8 again.
		assertEquals(Math.round((Math.round((r[0] - 100) * 1.8) + lure) * 1.8) + r[1] + 1, biteTick(rod));
		host.run("Alice useitem");
		vars(p, v -> v.ADD_LVL = 4);
		// At level 4 no factor applies: a wait of 300 and an approach of 40 give 200 + 99 + 40 + 1
		// = 340.
		assertEquals(r[0] - 100 + lure + r[1] + 1, biteTick(rod));
	}

	@Test
	void theScrollForgeIsRefusedBelowLibrarianLevelFour() {
		ServerPlayer p = join("Alice");
		host.run("/setblock 3 64 3 irons_spellbooks:scroll_forge");
		vars(p, v -> {
			v.license_librarian = true;
			// 3.9 is held as a fraction and still refused, so a level just under 4 does not reach
			// the bar.
			v.ADD_LVL = 3.9;
		});
		String out = host.run("Alice use 3 64 3");
		assertTrue(out.contains("Alice [actionbar]: reign.iron_spells.scroll_forge.denied") && !out.contains("opened"), out);
		vars(p, v -> v.ADD_LVL = 4);
		assertTrue(host.run("Alice use 3 64 3").contains("Alice opened block.irons_spellbooks.scroll_forge"));
	}

	@Test
	void overgearedsFurnacesAndAnvilsButTheStoneOneNeedTheSmithsLicence() {
		ServerPlayer p = join("Alice");
		String[] blocks = { "alloy_smelter", "nether_alloy_smelter", "cast_furnace", "steel_smithing_anvil", "tier_a_smithing_anvil", "tier_b_smithing_anvil" };
		for (int i = 0; i < blocks.length; i++) {
			host.run("/setblock " + i + " 64 3 overgeared:" + blocks[i]);
			assertTrue(host.run("Alice use " + i + " 64 3").contains("Alice [actionbar]: NotSmithSay"), blocks[i]);
		}
		host.run("/setblock 9 64 3 overgeared:stone_smithing_anvil");
		assertTrue(host.run("Alice use 9 64 3").contains("Alice opened block.overgeared.stone_smithing_anvil"));
		vars(p, v -> v.license_smith = true);
		// x 3 holds blocks[3], steel_smithing_anvil, which was refused above and opens now that
		// the licence is set.
		assertTrue(host.run("Alice use 3 64 3").contains("Alice opened block.overgeared.steel_smithing_anvil"));
	}

	@Test
	void anItemFrameInTheCapitalKeepsItsItemWhenAnArrowHitsIt() {
		ServerPlayer p = join("Alice");
		ChunkClaimManager.createClaim(p, ClaimType.CAPITAL, 0, 64, 0);
		host.run("/summon minecraft:item_frame 5 64 5");
		host.run("/summon minecraft:item_frame 100 64 5");
		// Two bones, one per frame: the first frame is filled near the claim, the second after the
		// teleport to x 100, far from the capital claimed at 0, 64, 0.
		host.run("Alice hold minecraft:bone 2");
		host.run("Alice interact item_frame");
		host.run("Alice tp 100 64 0");
		host.run("Alice interact item_frame");
		host.run("/summon minecraft:arrow 5 64 5");
		host.run("/summon minecraft:arrow 100 64 5");
		String out = host.run("tick");
		assertTrue(out.contains("remove_item at 100 64 5") && !out.contains("remove_item at 5 64 5"), out);
		assertEquals(Items.f_42500_, host.overworld().m_45976_(ItemFrame.class, new net.minecraft.world.phys.AABB(4, 63, 4, 7, 67, 7)).get(0).m_31822_().m_41720_());
	}

	@Test
	void aLecternsBookInTheCapitalIsTakenOnlyByTheKingAndHisCourt() {
		ServerPlayer alice = join("Alice");
		join("Bob");
		ChunkClaimManager.createClaim(alice, ClaimType.CAPITAL, 0, 64, 0);
		host.run("/setblock 3 64 3 minecraft:lectern");
		host.run("Alice hold minecraft:written_book");
		host.run("Alice use 3 64 3");
		// Alice placed the book before she was king. Bob can open the lectern, but his take leaves
		// the block's LecternBlock.f_54467_ property true.
		assertTrue(host.run("Bob use 3 64 3").contains("Bob opened container.lectern"));
		host.run("Bob click lectern.take_book");
		assertTrue(host.overworld().m_8055_(new BlockPos(3, 64, 3)).m_61143_(LecternBlock.f_54467_), "Bob may not take it");
		KingdomManager.setKingUUID(alice.m_20148_());
		host.run("Alice use 3 64 3");
		host.run("Alice click lectern.take_book");
		assertEquals(1, alice.m_150109_().m_18947_(Items.f_42615_));
	}

	@Test
	void theServersDisplayNameIsBuiltWithTheSurname() {
		vars(join("Alice"), v -> v.player_suffix = "Snow");
		host.run("Alice die");
		host.run("Alice respawn");
		assertTrue(host.run("Alice say hi").contains("[console] <Alice §7Snow§r> hi"), "the name is built when the new player is first named");
	}
}
