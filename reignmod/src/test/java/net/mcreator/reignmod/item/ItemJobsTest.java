/*
 * Checks the mod's items one behaviour at a time, each test on a fresh world. Each test starts
 * through join, which stores the started host in the field so the AfterEach hook can stop it. The
 * test then drives Alice with console commands and inspects her inventory, effects, food stat or
 * the blocks around her. The count helper tallies how many of an item she holds, for the tests
 * that compare amounts after a use.
 */
package net.mcreator.reignmod.item;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/** The items' own behaviour, from the console. */
class ItemJobsTest {
	@TempDir
	Path dir;
	/**
	 * Null until join runs, which is why stop checks it first.
	 */
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	ServerPlayer join() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		return host.player("Alice");
	}

	/**
	 * Counts the given item in the player's inventory, matching each stack's item by identity.
	 */
	static int count(ServerPlayer p, Item item) {
		return p.m_150109_().m_36022_(s -> s.m_41720_() == item, 0, p.f_36095_.m_39730_());
	}

	@Test
	void giveReachesEveryItem() {
		ServerPlayer p = join();
		// Only ids in the reign_mod namespace are walked; the named list makes the test fail if
		// any of those ids is missing from the registry, not only when a give fails.
		List<ResourceLocation> ids = ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("reign_mod")).toList();
		for (String named : List.of("reign_coin", "source_bottle", "accursed_black_mark", "copper_lock", "iron_lock", "gold_lock", "picklock", "crown_helmet", "royal_seal", "trade_license", "wallet", "shaft", "privatedoor"))
			assertTrue(ids.contains(new ResourceLocation("reign_mod", named)), named);
		for (ResourceLocation id : ids) {
			host.run("/give Alice " + id);
			assertEquals(1, count(p, ForgeRegistries.ITEMS.getValue(id)), id.toString());
			// The inventory is emptied after each give, so the next count of 1 reflects only the
			// item just given.
			p.m_150109_().m_6211_();
		}
		assertTrue(ReignModModItems.PICKLOCK.get().m_41465_());
	}

	@Test
	void aCoinInHandBreaksNothing() {
		ServerPlayer p = join();
		BlockPos pos = new BlockPos(3, 64, 3);
		host.run("/setblock 3 64 3 minecraft:stone");
		// A coin in hand must leave the stone standing; breaking again with a bone removes it,
		// which shows the refusal comes from the coin and not from the break command.
		host.run("Alice hold reign_mod:gold_coin 5");
		host.run("Alice break 3 64 3");
		assertTrue(host.overworld().m_8055_(pos).m_60713_(Blocks.f_50069_));
		host.run("Alice hold minecraft:bone");
		host.run("Alice break 3 64 3");
		assertTrue(host.overworld().m_8055_(pos).m_60795_());
	}

	@Test
	void drinkingTheSourceBottle() {
		ServerPlayer p = join();
		// Infection is raised above zero first, so the final check proves that drinking clears it.
		p.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(v -> v.plague_infection = 40);
		host.run("Alice hold reign_mod:source_bottle 2");
		host.run("Alice useitem");
		assertEquals(1, count(p, ReignModModItems.SOURCE_BOTTLE.get()));
		assertEquals(1, count(p, Items.f_42590_));
		int coins = count(p, ReignModModItems.REIGN_COIN.get());
		// Drinking uses one bottle of the two and hands one item back; the reign coin reward
		// varies, hence the range 1 to 3 instead of an exact count.
		assertTrue(coins >= 1 && coins <= 3, "coins " + coins);
		assertTrue(p.m_21023_(ReignModModMobEffects.SOURCE_EFFECT.get()));
		assertTrue(p.m_21220_().size() >= 2, p.m_21220_().toString());
		assertEquals(0, p.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new).plague_infection);
	}

	@Test
	void honeyConcentrateIsEaten() {
		ServerPlayer p = join();
		// The stat set here to 10 reads 16 after one concentrate is eaten, a gain of 6, and one
		// concentrate is left in hand.
		p.m_36324_().m_38705_(10);
		host.run("Alice hold reign_mod:honey_concentrate 2");
		String out = host.run("Alice useitem");
		assertTrue(out.contains("[sound] minecraft:entity.player.burp"), out);
		assertEquals(1, p.m_21205_().m_41613_());
		assertEquals(16, p.m_36324_().m_38702_());
	}

	@Test
	void aDiscPlaysInAJukebox() {
		ServerPlayer p = join();
		host.run("/setblock 5 64 5 minecraft:jukebox");
		host.run("Alice hold reign_mod:ruin_lord_2");
		String out = host.run("Alice use 5 64 5");
		assertTrue(out.contains("[sound] reign_mod:ruinlord2 at 5 64 5"), out);
		// The disc leaves the hand and the jukebox's state flag is set; using the jukebox again
		// ejects the disc as a single item entity within the box around it.
		assertTrue(p.m_21205_().m_41619_());
		assertTrue(host.overworld().m_8055_(new BlockPos(5, 64, 5)).m_61143_(JukeboxBlock.f_54254_));
		host.run("Alice use 5 64 5");
		assertEquals(1, host.overworld().m_45976_(ItemEntity.class, new AABB(4, 64, 4, 7, 67, 7)).size());
	}

	@Test
	void keysAndRentalDocumentsShowTheirOwners() {
		ServerPlayer p = join();
		ItemStack key = new ItemStack(ReignModModItems.COPPER_KEY.get());
		// Owners are written straight into each stack's tag, so the screen's per-slot text can be
		// read back in the order the stacks were added.
		key.m_41784_().m_128359_("owner", "Bob");
		ItemStack deed = new ItemStack(ReignModModItems.PRIVATE_RENTAL_2.get());
		deed.m_41784_().m_128359_("owners", "Bob, Carol");
		p.m_150109_().m_36054_(key);
		p.m_150109_().m_36054_(deed);
		p.m_150109_().m_36054_(new ItemStack(ReignModModItems.REIGN_COIN.get()));
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("0: 1 item.reign_mod.copper_key | translation.key.keyinfo Bob\n"), screen);
		assertTrue(screen.contains("1: 1 item.reign_mod.private_rental_2 | \u00a77\u00a7oBob, Carol\n"), screen);
		assertTrue(screen.contains("2: 1 item.reign_mod.reign_coin\n"), screen);
	}
}
