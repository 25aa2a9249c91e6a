/*
 * Checks each licensed job twice on a real server, once without the licence and once with it. Each
 * test joins Alice as an operator and performs the job through console player commands. It checks
 * the penalty first: no drop, an effect at amplifier 40, or a refused action. Then it sets the
 * licence flag and level in her capability variables and checks the licensed result. Random
 * outcomes are pinned by seeding RandomSource or, for transmutation, the manager's own Random,
 * reached by reflection.
 */
package net.mcreator.reignmod.licenses;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.basics.transmutation.TransmutationManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

/** The licence rules, each job once with the licence and once without, from the console. */
class LicenceRulesTest {
	/**
	 * A fresh temporary directory per test, so each test gets a new world.
	 */
	@TempDir
	Path dir;
	/**
	 * Created by the first join, so a test with two players shares one server. It stays null if no
	 * one joined, which the teardown checks.
	 */
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/**
	 * Starts the server on first use, joins the player, makes them an operator so commands such as
	 * /effect work, then returns the ServerPlayer.
	 */
	ServerPlayer join(String name) {
		if (host == null)
			host = Main.start(dir.resolve("world"));
		host.run("join " + name);
		host.run("/op " + name);
		return host.player(name);
	}

	/**
	 * Passes the player's capability variables to set, throwing IllegalStateException when the
	 * capability is absent. Tests use it to grant licences and levels between the unlicensed and
	 * licensed attempts.
	 */
	static void licence(ServerPlayer p, Consumer<ReignModModVariables.PlayerVariables> set) {
		set.accept(p.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new));
	}

	/**
	 * Stacks of the item entities in a box one block wide at x,z, rising height blocks from y. A
	 * height of 1 covers only the broken block's own cell.
	 */
	List<ItemStack> drops(int x, int y, int z, int height) {
		return host.overworld().m_45976_(ItemEntity.class, new AABB(x, y, z, x + 1, y + height, z + 1)).stream().map(ItemEntity::m_32055_).toList();
	}

	/**
	 * The item's total count across the player's inventory.
	 */
	static int count(ServerPlayer p, Item item) {
		return p.m_150109_().m_18947_(item);
	}

	@Test
	void oreGivesNothingToAnUnlicensedMinerAndXpToALicensedOne() {
		ServerPlayer p = join("Alice");
		host.run("/setblock 3 64 3 minecraft:iron_ore");
		host.run("/setblock 5 64 3 minecraft:iron_ore");
		host.run("Alice hold minecraft:iron_pickaxe");
		assertTrue(host.run("Alice break 3 64 3").contains("(Alice digs 3 64 3 out in 76 ticks)"));
		// Unlicensed, the ore still becomes air but drops nothing, and Alice gets an effect at
		// amplifier 40.
		assertTrue(host.overworld().m_8055_(new BlockPos(3, 64, 3)).m_60795_());
		assertTrue(drops(3, 64, 3, 1).isEmpty());
		assertEquals(40, p.m_21124_(MobEffects.f_19612_).m_19564_());

		licence(p, v -> v.license_miner = true);
		RandomSource.seedAll(3);
		String out = host.run("Alice break 5 64 3");
		// Licensed, the dig takes 15 ticks instead of 76, the ore drops as itself, and the seeded
		// rolls fix the player field checked below at 2.
		assertTrue(out.contains("(Alice digs 5 64 3 out in 15 ticks)"), out);
		assertEquals(List.of("1 minecraft:iron_ore"), drops(5, 64, 3, 1).stream().map(ItemStack::toString).toList());
		assertEquals(2, p.f_36079_);
	}

	@Test
	void ancientDebrisGivesItsDropOnlyToAMinerOfLevelFive() {
		ServerPlayer p = join("Alice");
		host.run("/setblock 3 64 3 minecraft:ancient_debris");
		host.run("/setblock 5 64 3 minecraft:ancient_debris");
		host.run("Alice hold minecraft:diamond_pickaxe");
		// Level 4 is one short: with the miner licence alone, the debris drops nothing.
		licence(p, v -> {
			v.license_miner = true;
			v.MAIN_LVL = 4;
		});
		host.run("Alice break 3 64 3");
		assertTrue(drops(3, 64, 3, 1).isEmpty());
		// Raised to level 5, the same pickaxe digs the second block in 113 ticks and it drops
		// itself.
		licence(p, v -> v.MAIN_LVL = 5);
		assertTrue(host.run("Alice break 5 64 3").contains("(Alice digs 5 64 3 out in 113 ticks)"));
		assertEquals(List.of("1 minecraft:ancient_debris"), drops(5, 64, 3, 1).stream().map(ItemStack::toString).toList());
	}

	@Test
	void wheatIsLostToAnUnlicensedFarmerAndReapedByALicensedOne() {
		ServerPlayer p = join("Alice");
		host.run("/setblock 3 64 3 minecraft:wheat[age=7]");
		host.run("/setblock 5 64 3 minecraft:wheat[age=7]");
		RandomSource.seedAll(1); // the roll of 1 to 10 comes up above 1: the crop is taken
		host.run("Alice break 3 64 3");
		assertTrue(drops(3, 64, 3, 1).isEmpty());
		assertEquals(40, p.m_21124_(MobEffects.f_19612_).m_19564_());
		// Licensed, the ripe wheat drops one wheat and one seed.
		licence(p, v -> v.license_farmer = true);
		host.run("Alice break 5 64 3");
		assertEquals(List.of("1 minecraft:wheat", "1 minecraft:wheat_seeds"), drops(5, 64, 3, 1).stream().map(ItemStack::toString).toList());
	}

	@Test
	void aSmithCraftsASoundSwordWhereOthersCraftAWreck() {
		ServerPlayer p = join("Alice");
		// Unlicensed crafting yields a sword damaged 225 to 245 and tagged crafted.
		host.run("Alice craft minecraft:iron_sword");
		ItemStack wreck = p.m_150109_().m_8020_(0);
		assertTrue(wreck.m_41773_() >= 225 && wreck.m_41773_() <= 245, "damage " + wreck.m_41773_());
		assertTrue(wreck.m_41784_().m_128471_("crafted"));

		// With the licence and efficiency 100, the sword comes out undamaged and still tagged, and
		// the field checked below reaches 4.
		licence(p, v -> {
			v.license_smith = true;
			v.efficiency = 100;
		});
		host.run("Alice craft minecraft:iron_sword");
		ItemStack sword = p.m_150109_().m_8020_(1);
		assertEquals(Items.f_42383_, sword.m_41720_());
		assertEquals(0, sword.m_41773_());
		assertTrue(sword.m_41784_().m_128471_("crafted"));
		assertEquals(4, p.f_36079_);
		// The second craft must leave the already tagged stack in slot 0 untouched.
		assertEquals(wreck.m_41773_(), p.m_150109_().m_8020_(0).m_41773_(), "the marked wreck is left as it was");
	}

	@Test
	void aWoodcutterFellsTheWholeTrunkAndItsLeaves() {
		ServerPlayer p = join("Alice");
		// Two identical trees at x 5 and 9: logs from y 64 to 66, one leaf block on top, and two
		// leaf blocks at x + 1 beside the upper trunk.
		for (int x : new int[] { 5, 9 }) {
			for (int y = 64; y <= 66; y++)
				host.run("/setblock " + x + " " + y + " 5 minecraft:oak_log");
			host.run("/setblock " + x + " 67 5 minecraft:oak_leaves");
			host.run("/setblock " + (x + 1) + " 66 5 minecraft:oak_leaves");
			host.run("/setblock " + (x + 1) + " 67 5 minecraft:oak_leaves");
		}
		host.run("Alice hold minecraft:iron_axe");
		// Unlicensed, only the bottom log comes off, in 51 ticks. Ten ticks later the log above is
		// still standing and Alice has the penalty effect.
		assertTrue(host.run("Alice break 5 64 5").contains("(Alice digs 5 64 5 out in 51 ticks)"));
		host.run("tick 10");
		assertTrue(host.overworld().m_8055_(new BlockPos(5, 65, 5)).m_60713_(Blocks.f_49999_));
		assertTrue(p.m_21023_(MobEffects.f_19612_));

		licence(p, v -> {
			v.license_woodcuter = true;
			v.efficiency = 100;
		});
		// Licensed with efficiency 100, the cut takes 10 ticks. The rest of the trunk still stands
		// straight after, then is gone once the next 10 ticks pass.
		String out = host.run("Alice break 9 64 5");
		assertTrue(out.contains("(Alice digs 9 64 5 out in 10 ticks)"), out);
		assertTrue(host.overworld().m_8055_(new BlockPos(9, 65, 5)).m_60713_(Blocks.f_49999_));
		host.run("tick 10");
		for (BlockPos pos : List.of(new BlockPos(9, 65, 5), new BlockPos(9, 66, 5), new BlockPos(9, 67, 5), new BlockPos(10, 66, 5), new BlockPos(10, 67, 5)))
			assertTrue(host.overworld().m_8055_(pos).m_60795_(), pos.toString());
		// All three logs drop within the four-block column, and the axe ends at 3 damage.
		assertEquals(3, drops(9, 64, 5, 4).stream().filter(s -> s.m_41720_() == Blocks.f_49999_.m_5456_()).mapToInt(ItemStack::m_41613_).sum());
		assertEquals(3, p.m_21205_().m_41773_());
	}

	/**
	 * The transmutation rolls come from this static java.util.Random field, so the test seeds it
	 * through reflection.
	 */
	static void seedTransmutation(long seed) throws ReflectiveOperationException {
		Field f = TransmutationManager.class.getDeclaredField("RANDOM");
		f.setAccessible(true);
		((Random) f.get(null)).setSeed(seed);
	}

	@Test
	void aLibrarianTurnsAGoldenAppleWithABook() throws ReflectiveOperationException {
		ServerPlayer p = join("Alice");
		String book = "minecraft:enchanted_book{StoredEnchantments:[{id:\"minecraft:protection\",lvl:4s}]}";
		// Four golden apples in the main hand and a protection IV book in the off hand.
		host.run("Alice hold minecraft:golden_apple 4");
		host.run("Alice hold " + book + " offhand");
		// Each click is also held until Alice has eaten one apple.
		assertTrue(host.run("Alice useitem").contains("Alice [actionbar]: translation.key.cant_enchant_items"));
		// The refused click still uses up one apple, leaving 3.
		assertEquals(3, p.m_21205_().m_41613_());

		licence(p, v -> {
			v.license_librarian = true;
			v.ADD_LVL = 3;
		});
		seedTransmutation(2); // the 20% roll (protection IV at 5 a level) comes up 8
		// The successful roll leaves one transmuted item in the inventory, the apple stack at 1,
		// and a different item in the off hand.
		host.run("Alice useitem");
		assertEquals(1, count(p, Items.f_42437_));
		assertEquals(1, p.m_21205_().m_41613_());
		assertEquals(Items.f_42690_, p.m_21206_().m_41720_());
		seedTransmutation(1); // it comes up 85: the book is lost
		host.run("Alice useitem");
		assertEquals(Items.f_42517_, p.m_21206_().m_41720_());
		assertEquals(0, p.m_21205_().m_41613_());
	}

	@Test
	void aLibrarianAtLevelFiveCopiesABook() {
		ServerPlayer p = join("Alice");
		String book = "minecraft:enchanted_book{StoredEnchantments:[{id:\"minecraft:protection\",lvl:4s}]}";
		host.run("Alice hold minecraft:book");
		host.run("Alice hold " + book + " offhand");
		p.f_36078_ = 70; // 30 + 70: the copy cannot fail
		// Without the licence and level the copy is refused and the blank book stays in the main
		// hand.
		assertTrue(host.run("Alice useitem").contains("Alice: translation.key.cant_dublicate_enchant_book"));
		assertEquals(Items.f_42517_, p.m_21205_().m_41720_());

		licence(p, v -> {
			v.license_librarian = true;
			v.ADD_LVL = 5;
		});
		// At librarian level 5 the main-hand book becomes a copy whose tag equals the original's,
		// and the field set to 70 drops to 35.
		String out = host.run("Alice useitem");
		assertTrue(out.contains("[sound] minecraft:block.chiseled_bookshelf.insert.enchanted"), out);
		assertEquals(Items.f_42690_, p.m_21205_().m_41720_());
		assertEquals(p.m_21206_().m_41783_(), p.m_21205_().m_41783_());
		assertEquals(35, p.f_36078_);

		// From a stack, one book is used and the copy goes to the inventory.
		p.f_36078_ = 70;
		host.run("Alice hold minecraft:book 3");
		host.run("Alice useitem");
		// One of the three blank books is used. The copy is searched for in the 36 main inventory
		// slots by item and tag.
		assertEquals("2 minecraft:book", p.m_21205_().toString());
		assertTrue(IntStream.range(0, 36).mapToObj(p.m_150109_()::m_8020_).anyMatch(s -> s.m_41720_() == Items.f_42690_ && s.m_41783_().equals(p.m_21206_().m_41783_())));
	}

	@Test
	void aCompassBoundOnAPrisonerLeadsAHunterToHim() {
		ServerPlayer alice = join("Alice");
		ServerPlayer bob = join("Bob");
		host.run("/tp Bob 100 64 100");
		// A compass tagged sourced does the binding, and Bob stands 100 blocks out on both axes.
		host.run("Alice hold minecraft:compass{sourced:1b}");
		assertTrue(host.run("Alice interact Bob").contains("Alice: translation.key.player_not_prisoner"));
		// With slowness and mining fatigue Bob counts as a prisoner, so binding stores his UUID
		// and name in the compass tag.
		host.run("/effect give Bob minecraft:slowness 600");
		host.run("/effect give Bob minecraft:mining_fatigue 600");
		host.run("Alice interact Bob");
		CompoundTag bound = alice.m_21205_().m_41783_();
		assertEquals(bob.m_20149_(), bound.m_128461_("UUID"));
		assertEquals("Bob", bound.m_128461_("name"));
		assertEquals(1, count(alice, Items.f_42522_));

		// Unlicensed use is refused and leaves the charges at 10.
		assertTrue(host.run("Alice useitem").contains("Alice [actionbar]: translation.key.cant_player_hunting"));
		assertEquals(10, alice.m_21205_().m_41783_().m_128459_("left"));
		licence(alice, v -> {
			v.license_hunter = true;
			v.ADD_LVL = 3;
		});
		// Licensed use spends one charge, 10 to 9, and turns the compass into a lodestone compass
		// pointing into the overworld.
		host.run("Alice useitem");
		CompoundTag tracked = alice.m_21205_().m_41783_();
		assertEquals(9, tracked.m_128459_("left"));
		assertEquals("minecraft:overworld", tracked.m_128461_("LodestoneDimension"));
		// Bob stands about 141 blocks away, so the needle may be off by a quarter of that, 35 blocks.
		CompoundTag pos = tracked.m_128469_("LodestonePos");
		for (String axis : List.of("X", "Z"))
			assertTrue(Math.abs(pos.m_128451_(axis) - 100) <= 36, axis + " " + pos.m_128451_(axis));
		assertTrue(host.run("Alice screen").contains("0: 1 item.minecraft.lodestone_compass"));
	}

	@Test
	void onlyAHunterTamesAWolf() {
		ServerPlayer p = join("Alice");
		RandomSource.seedAll(1); // the wolf's first roll of three is the taming one
		assertTrue(host.run("/summon minecraft:wolf 2 64 2").contains("Summoned new entity.minecraft.wolf"));
		Wolf wolf = host.overworld().m_45976_(Wolf.class, new AABB(1, 63, 1, 4, 66, 4)).get(0);
		host.run("Alice hold minecraft:bone 2");
		// Unlicensed, the taming is refused and no bone is used.
		assertTrue(host.run("Alice interact wolf").contains("Alice [actionbar]: translation.key.cant_tame_wolf"));
		assertFalse(wolf.m_21824_());
		assertEquals(2, p.m_21205_().m_41613_());

		licence(p, v -> {
			v.license_hunter = true;
			v.ADD_LVL = 3;
		});
		// Licensed at level 3, one bone tames the wolf to Alice.
		host.run("Alice interact wolf");
		assertEquals(p.m_20148_(), wolf.m_21805_());
		assertEquals(1, p.m_21205_().m_41613_());
	}
}
