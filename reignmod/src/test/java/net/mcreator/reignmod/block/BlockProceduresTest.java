/*
 * Exercises seven functional blocks and the items that act on them, each test on a fresh world.
 * join boots the server and joins the named players, and the helpers at, container, owner and
 * dropsAt all read the row of positions at y 64, z 0 where blocks are placed. Tests fill block
 * inventories directly through a Container cast, drive players with text commands, and check the
 * block left behind, the owner kept in persistent data, the menu opened and the sorted drop list.
 */
package net.mcreator.reignmod.block;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.world.inventory.MarketMenu;
import net.mcreator.reignmod.world.inventory.SafeUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/** The coffers, fund, market, mine, private shop, safe and trade block, and what their procedures do. */
class BlockProceduresTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/**
	 * Players join in the order given and the first one's player is returned, so at least one name
	 * is required or names[0] throws.
	 */
	ServerPlayer join(String... names) {
		host = Main.start(dir.resolve("world"));
		for (String n : names)
			host.run("join " + n);
		return host.player(names[0]);
	}

	Block at(int x) {
		return host.overworld().m_8055_(new BlockPos(x, 64, 0)).m_60734_();
	}

	/**
	 * A missing block entity passes the cast as null, which the deepcrack test relies on with
	 * assertNotNull; a block entity without an inventory throws ClassCastException.
	 */
	Container container(int x) {
		return (Container) host.overworld().m_7702_(new BlockPos(x, 64, 0));
	}

	/**
	 * The owner string in persistent data is compared by the tests with the placing player's
	 * m_20149_ value.
	 */
	String owner(int x) {
		return host.overworld().m_7702_(new BlockPos(x, 64, 0)).getPersistentData().m_128461_("owner");
	}

	/**
	 * The box spans x-1 to x+2, y 63 to 66 and z -1 to 2 around the block at (x, 64, 0); sorting
	 * the stack texts makes lists compare regardless of spawn order, e.g. "1 reign_mod:safe"
	 * before "2 reign_mod:reign_coin".
	 */
	List<String> dropsAt(int x) {
		return host.overworld().m_45976_(ItemEntity.class, new AABB(x - 1, 63, -1, x + 2, 66, 2)).stream().map(e -> e.m_32055_().toString()).sorted().toList();
	}

	@Test
	void theSevenBlocksArePlacedAndBrokenAsTheirClassesSay() {
		join("Alice");
		host.run("/op Alice");
		// The era command needs operator rights, hence the /op just before; era 4 fixes the fund's
		// starting coins checked below.
		host.run("Alice /era set 4");
		List<String> ids = List.of("coffers", "fund", "market_block", "mine", "private_shop", "safe", "trade_block");
		for (int i = 0; i < ids.size(); i++) {
			host.run("Alice hold reign_mod:" + ids.get(i));
			// Block i goes at x = 3i, so x 0 to 18, the positions the at calls below read back in
			// the same order.
			host.run("Alice place " + 3 * i + " 64 0");
		}
		assertEquals(List.of(ReignModModBlocks.COFFERS.get(), ReignModModBlocks.FUND.get(), ReignModModBlocks.MARKET_BLOCK.get(), ReignModModBlocks.MINE.get(),
				ReignModModBlocks.PRIVATE_SHOP.get(), ReignModModBlocks.SAFE.get(), ReignModModBlocks.TRADE_BLOCK.get()), List.of(at(0), at(3), at(6), at(9), at(12), at(15), at(18)));
		// At era 4 a placed fund starts with 2 x 4 + 1 = 9 platinum coins in slot 0.
		assertEquals("9 reign_mod:platinum_coin", container(3).m_8020_(0).toString(), "the fund holds the era's cost, 2 x 4 + 1");
		// Two reign coins go into slot 0 of the coffers (x 0), mine (x 9) and safe (x 15) to show
		// which blocks spill their contents.
		for (int x : new int[]{0, 9, 15})
			container(x).m_6836_(0, new ItemStack(ReignModModItems.REIGN_COIN.get(), 2));
		for (int i = 0; i < ids.size(); i++)
			host.run("Alice break " + 3 * i + " 64 0");
		// The coffers drop only themselves and keep their coins, while the safe drops itself plus
		// its two coins.
		assertEquals(List.of("1 reign_mod:coffers"), dropsAt(0), "the coffers keep their contents");
		assertEquals(List.of("1 reign_mod:market_block"), dropsAt(6));
		assertEquals(List.of("1 reign_mod:safe", "2 reign_mod:reign_coin"), dropsAt(15));
		assertEquals(List.of("1 reign_mod:trade_block"), dropsAt(18));
		// Fund, mine and private shop resist an ordinary break and stay in place.
		assertEquals(List.of(ReignModModBlocks.FUND.get(), ReignModModBlocks.MINE.get(), ReignModModBlocks.PRIVATE_SHOP.get()), List.of(at(3), at(9), at(12)), "unbreakable");
		// Replacing the mine with air by command, instead of breaking it, still spills its two
		// coins.
		host.run("/setblock 9 64 0 minecraft:air");
		assertEquals(List.of("2 reign_mod:reign_coin"), dropsAt(9), "a removed mine spills its contents");
	}

	@Test
	void aSafeOpensForItsOwnerAndIsLockedToOthers() {
		ServerPlayer alice = join("Alice", "Bob");
		host.run("Alice hold reign_mod:safe");
		host.run("Alice place 0 64 0");
		// The player who places a safe becomes its owner.
		assertEquals(alice.m_20149_(), owner(0));
		// Another player is answered with a locked message on the action bar and gets no safe
		// menu.
		assertTrue(host.run("Bob use 0 64 0").contains("Bob [actionbar]: translation.key.locked"));
		assertFalse(host.player("Bob").f_36096_ instanceof SafeUIMenu);
		assertTrue(host.run("Alice use 0 64 0").contains("Alice opened SafeUI"));
		// The owner's menu records the safe's coordinates in x, y and z.
		assertTrue(alice.f_36096_ instanceof SafeUIMenu m && m.x == 0 && m.y == 64 && m.z == 0);
		// A safe set by command has no owner, so any player may open it.
		host.run("/setblock 3 64 0 reign_mod:safe");
		assertTrue(host.run("Bob use 3 64 0").contains("Bob opened SafeUI"), "a safe nobody placed is nobody's");
	}

	@Test
	void theFundFillsAGlassBottleWithSource() {
		ServerPlayer alice = join("Alice");
		host.run("/setblock 0 64 0 reign_mod:fund");
		host.run("Alice use 0 64 0");
		// With an empty hand, using the fund adds no source bottle anywhere in the inventory.
		assertEquals(0, alice.m_150109_().m_36022_(s -> s.m_41720_() == ReignModModItems.SOURCE_BOTTLE.get(), 0, alice.f_36095_.m_39730_()), "an empty hand gets nothing");
		// With two glass bottles held, one use leaves a stack of one in hand and exactly one
		// source bottle in the inventory.
		host.run("Alice hold minecraft:glass_bottle 2");
		host.run("Alice use 0 64 0");
		assertEquals(Items.f_42590_, alice.m_21205_().m_41720_());
		assertEquals(1, alice.m_21205_().m_41613_());
		assertEquals(1, alice.m_150109_().m_36022_(s -> s.m_41720_() == ReignModModItems.SOURCE_BOTTLE.get(), 0, alice.f_36095_.m_39730_()));
	}

	@Test
	void deepcrackTurnsTheClickedBlockIntoAMine() {
		join("Alice");
		host.run("/setblock 0 64 0 minecraft:stone");
		host.run("/setblock 3 64 0 reign_mod:fund");
		host.run("Alice hold reign_mod:deepcrack");
		// The deepcrack turns stone into a mine that has a block entity, but leaves the fund, an
		// unbreakable block, unchanged.
		host.run("Alice use 0 64 0");
		host.run("Alice use 3 64 0");
		assertEquals(ReignModModBlocks.MINE.get(), at(0));
		assertNotNull(container(0), "with its block entity");
		assertEquals(ReignModModBlocks.FUND.get(), at(3), "an unbreakable block stays");
	}

	@Test
	void aPrivateShopIsBrokenByItsOwnersHitAndGivesBackItsGoods() {
		ServerPlayer alice = join("Alice", "Bob");
		host.run("Alice hold reign_mod:private_shop");
		host.run("Alice place 0 64 0");
		assertEquals(alice.m_20149_(), owner(0));
		container(0).m_6836_(2, new ItemStack(ReignModModItems.REIGN_COIN.get()));
		// With one coin in slot 2 and count 5 in persistent data, the drops hold 5 reign coins, so
		// they follow count rather than the slot's size; the 7 copper coins in slot 3 come back as
		// they are.
		host.overworld().m_7702_(new BlockPos(0, 64, 0)).getPersistentData().m_128347_("count", 5);
		container(0).m_6836_(3, new ItemStack(ReignModModItems.COPPER_COIN.get(), 7));
		// A non-owner's hit leaves the shop standing; the owner's hit removes it.
		host.run("Bob hit 0 64 0");
		assertEquals(ReignModModBlocks.PRIVATE_SHOP.get(), at(0));
		host.run("Alice hit 0 64 0");
		assertTrue(host.overworld().m_8055_(new BlockPos(0, 64, 0)).m_60795_());
		assertEquals(List.of("1 reign_mod:private_shop", "5 reign_mod:reign_coin", "7 reign_mod:copper_coin"), dropsAt(0));
	}

	@Test
	void theMarketBlockOpensTheMarket() {
		ServerPlayer alice = join("Alice");
		host.run("/setblock 0 64 0 reign_mod:market_block");
		// Using the block opens the Market menu on the player.
		assertTrue(host.run("Alice use 0 64 0").contains("Alice opened Market"));
		assertTrue(alice.f_36096_ instanceof MarketMenu);
	}

	@Test
	void aSpectatorSeesTheSlotsOfTheCoffersAndTheSafeButOpensNoPrivateShop() {
		join("Alice");
		host.run("/setblock 0 64 0 reign_mod:coffers");
		host.run("/setblock 3 64 0 reign_mod:safe");
		host.run("/setblock 6 64 0 reign_mod:private_shop");
		// Slot 8 of the coffers and slot 26 of the safe get coins so the spectator's screen
		// listing can be checked against them.
		container(0).m_6836_(8, new ItemStack(ReignModModItems.REIGN_COIN.get(), 2));
		container(3).m_6836_(26, new ItemStack(ReignModModItems.REIGN_COIN.get(), 3));
		host.run("/gamemode spectator Alice");
		assertTrue(host.run("Alice use 0 64 0").contains("Alice opened coffers"));
		assertTrue(host.run("Alice screen").contains("slot 8: 2 reign_mod:reign_coin"));
		assertTrue(host.run("Alice use 3 64 0").contains("Alice opened safe"));
		assertTrue(host.run("Alice screen").contains("slot 26: 3 reign_mod:reign_coin"));
		// A spectator may look into coffers and safe but is refused the private shop with a
		// container.spectatorCantOpen action-bar message.
		assertTrue(host.run("Alice use 6 64 0").contains("Alice [actionbar]: container.spectatorCantOpen"));
	}
}
