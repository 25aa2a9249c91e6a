/*
 * Checks, on a throwaway world in a JUnit temporary folder, that each block registered in the
 * reign_mod namespace is placed from a player's hand and broken as its class implies, then covers
 * three blocks with rules of their own. Each test boots a server through start, drives a joined
 * player with text commands and then inspects the overworld directly; the server kept in host is
 * stopped after each test.
 */
package net.mcreator.reignmod.block;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/** Every block placed and broken in the overworld, with its state, block entity and drops. */
class BlockJobsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		// host stays null when a test fails before start, so this check keeps the teardown from
		// failing as well.
		if (host != null)
			host.stop();
	}

	Main start() {
		host = Main.start(dir.resolve("world"));
		return host;
	}

	/**
	 * Collects the stacks of item entities in a box reaching one block below and two above each
	 * coordinate of pos, so a drop that scatters slightly from the broken block is still counted.
	 */
	List<ItemStack> dropsAt(BlockPos pos) {
		return host.overworld().m_45976_(ItemEntity.class, new AABB(pos.m_123341_() - 1, pos.m_123342_() - 1, pos.m_123343_() - 1, pos.m_123341_() + 2, pos.m_123342_() + 2, pos.m_123343_() + 2)).stream().map(ItemEntity::m_32055_).toList();
	}

	@Test
	void everyBlockIsPlacedAndBrokenAsItsClassSays() {
		start().run("join Alice");
		ServerLevel level = host.overworld();
		List<ResourceLocation> ids = ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.m_135827_().equals("reign_mod")).toList();
		int x = 0;
		for (ResourceLocation id : ids) {
			// The pre-increment puts the first block at x 3 and each next one 3 further along, so
			// every block gets its own cell and its own drop box.
			BlockPos pos = new BlockPos(x += 3, 64, 0);
			Block block = ForgeRegistries.BLOCKS.getValue(id);
			host.run("Alice hold " + id);
			host.run("Alice place " + pos.m_123341_() + " 64 0");
			BlockState placed = level.m_8055_(pos);
			assertTrue(placed.m_60713_(block), id + " placed as " + placed);
			assertTrue(host.player("Alice").m_21205_().m_41619_(), id.toString());
			// Implementing EntityBlock must match whether the level returns a block entity object
			// at the position: both or neither.
			assertEquals(block instanceof net.minecraft.world.level.block.EntityBlock, level.m_7702_(pos) != null, id.toString());
			// Only blocks with a property named protected are checked; its value is cut from the
			// state's text with a regex and must be false after a hand placement.
			if (block.m_49965_().m_61081_("protected") != null)
				assertEquals("false", placed.toString().replaceAll(".*protected=(\\w+).*", "$1"), id.toString());
			host.run("Alice break " + pos.m_123341_() + " 64 0");
			List<ItemStack> drops = dropsAt(pos);
			// A negative value from m_60800_ marks an unbreakable block: the break must leave it
			// standing with no drops, and the remaining checks are skipped.
			if (placed.m_60800_(level, pos) < 0) {
				assertTrue(level.m_8055_(pos).m_60713_(block) && drops.isEmpty(), id + " is unbreakable");
				continue;
			}
			assertTrue(level.m_8055_(pos).m_60795_(), id.toString());
			// Broken bare-handed, the rock drops nothing, while any other breakable block must
			// drop exactly one of itself, compared as the stack text "1 <id>".
			if (block == ReignModModBlocks.ROCK.get())
				assertTrue(drops.isEmpty(), "a rock needs a pickaxe");
			else
				assertEquals(List.of("1 " + id), drops.stream().map(ItemStack::toString).toList());
		}
	}

	@Test
	void aDoorStandsOnTwoHalvesAndDropsOnce() {
		start().run("join Alice");
		ServerLevel level = host.overworld();
		host.run("Alice hold reign_mod:privatedoor");
		host.run("Alice place 0 64 0");
		// Placing at y 64 also fills y 65 with the upper half, which carries its own block entity.
		BlockState upper = level.m_8055_(new BlockPos(0, 65, 0));
		assertEquals(DoubleBlockHalf.UPPER, upper.m_61143_(DoorBlock.f_52730_));
		assertNotNull(level.m_7702_(new BlockPos(0, 65, 0)));
		host.run("Alice use 0 64 0");
		assertTrue(level.m_8055_(new BlockPos(0, 65, 0)).m_61143_(DoorBlock.f_52727_));
		// Breaking the upper half must clear the lower one too and yield a single drop, not one
		// per half.
		host.run("Alice break 0 65 0");
		assertTrue(level.m_8055_(new BlockPos(0, 64, 0)).m_60795_());
		assertEquals(1, dropsAt(new BlockPos(0, 64, 0)).size());
	}

	@Test
	void aRockLiesOnTheFloorAndNeedsAPickaxe() {
		start().run("join Alice");
		host.run("Alice hold reign_mod:rock");
		host.run("Alice place 0 64 0");
		// A placed rock lies on its floor face; with an iron pickaxe held it drops one rock,
		// unlike the bare-hand break in the loop above.
		assertEquals(AttachFace.FLOOR, host.overworld().m_8055_(new BlockPos(0, 64, 0)).m_61143_(RockBlock.FACE));
		host.run("Alice hold minecraft:iron_pickaxe");
		host.run("Alice break 0 64 0");
		assertEquals(List.of("1 reign_mod:rock"), dropsAt(new BlockPos(0, 64, 0)).stream().map(ItemStack::toString).toList());
	}

	@Test
	void setblockTakesStateAndBlockDataOutlivesRestart() {
		// The bracketed state given to setblock is kept, unlike the false value a hand placement
		// gets.
		start().run("/setblock 1 64 1 reign_mod:obelisk_foundation[protected=true]");
		BlockPos pos = new BlockPos(1, 64, 1);
		assertTrue(host.overworld().m_8055_(pos).toString().contains("protected=true"));
		// A string written into the block entity's persistent data must read back after stop and a
		// fresh start on the same folder.
		host.overworld().m_7702_(pos).getPersistentData().m_128359_("UUID", "knight-1");
		host.run("stop");
		assertEquals("knight-1", start().overworld().m_7702_(pos).getPersistentData().m_128461_("UUID"));
	}
}
