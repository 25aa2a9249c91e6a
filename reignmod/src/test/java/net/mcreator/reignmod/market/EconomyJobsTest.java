/*
 * Plays the economy's windows and items through a real server's console. Coins are counted in
 * copper, silver being 16 and gold 256, as the wallet totals show. Each test starts one server
 * with its players and sets player or map variables directly where no command exists. It then
 * checks inventories, wallet tags, screen text and world data. walletWith puts a funded wallet in
 * slot 1, so purchases and sales can be read back from that slot.
 */
package net.mcreator.reignmod.market;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.network.ReignModModVariables.MapVariables;
import net.mcreator.reignmod.network.ReignModModVariables.PlayerVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Display;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** The economy's windows and items, played from the console. */
class EconomyJobsTest {
	/**
	 * A fresh temporary directory per test, so each test gets a new world.
	 */
	@TempDir
	Path dir;
	/**
	 * Set by join. It stays null if the test throws before joining, which the teardown checks.
	 */
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/**
	 * Starts a server on each call and joins the names in order, returning the first. An empty
	 * array throws ArrayIndexOutOfBoundsException at names[0].
	 */
	ServerPlayer join(String... names) {
		host = Main.start(dir.resolve("world"));
		for (String n : names)
			host.run("join " + n);
		return host.player(names[0]);
	}

	PlayerVariables vars(String name) {
		return host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
	}

	/**
	 * Looks an item up by id in the Forge registry. An id without a namespace, such as gold_ingot,
	 * resolves under minecraft.
	 */
	static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	static int count(ServerPlayer p, String id) {
		return p.m_150109_().m_18947_(item(id));
	}

	/**
	 * Fails unless the stack is a wallet, then reads its copper balance from the amount tag.
	 */
	static double amount(ItemStack wallet) {
		assertEquals(ReignModModItems.WALLET.get(), wallet.m_41720_());
		return wallet.m_41784_().m_128459_("amount");
	}

	/** A stick in hand and a wallet with money next to it. */
	static void walletWith(Main host, ServerPlayer p, double copper) {
		host.run(p.name() + " hold minecraft:stick");
		// The wallet is built with its amount tag and placed in slot 1, where the tests read it
		// back.
		ItemStack wallet = new ItemStack(ReignModModItems.WALLET.get());
		wallet.m_41784_().m_128347_("amount", copper);
		p.m_150109_().m_6836_(1, wallet);
	}

	@Test
	void coinsGoIntoTheWalletExceptWhileItsWindowIsOpen() {
		ServerPlayer alice = join("Alice");
		// The held wallet takes coins as they are picked up: 3 copper, 2 silver at 16 and 1 gold
		// at 256 make 291.
		host.run("Alice hold reign_mod:wallet");
		host.run("Alice pickup reign_mod:copper_coin 3");
		host.run("Alice pickup reign_mod:silver_coin 2");
		String out = host.run("Alice pickup reign_mod:gold_coin 1");
		assertTrue(out.contains("Alice [actionbar]: 1 item.reign_mod.gold_coin (256)") && out.contains("[sound] minecraft:entity.experience_orb.pickup"), out);
		assertEquals(3 + 32 + 256, amount(alice.m_21205_()));
		// Opening the wallet shows its balance as coins in slots 0 to 2: 3 copper, 2 silver, 1
		// gold.
		assertTrue(host.run("Alice useitem").contains("Alice opened Walletwin"));
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("slot 0: 3 reign_mod:copper_coin") && screen.contains("slot 1: 2 reign_mod:silver_coin") && screen.contains("slot 2: 1 reign_mod:gold_coin"), screen);
		host.run("Alice pickup reign_mod:copper_coin 5");
		assertEquals(5, count(alice, "reign_mod:copper_coin"), "not credited while the window is open");
		host.run("Alice close");
		// Closing keeps the balance at 291. The 5 coins picked up while the window was open stay
		// loose.
		assertEquals(291, amount(alice.m_21205_()));

		// the wallet in the off hand, the main hand free for the coins to exchange
		alice.m_21008_(InteractionHand.OFF_HAND, alice.m_21205_());
		alice.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		host.run("Alice useitem");
		host.run("Alice hold reign_mod:silver_coin 20");
		// 20 silver go into slot 1. After the exchange the window shows 6 silver and 2 gold, and
		// the off-hand wallet rises by 20 * 16 = 320.
		host.run("Alice put 1");
		assertTrue(host.run("Alice click button_exchange").contains("[sound] minecraft:entity.experience_orb.pickup"));
		screen = host.run("Alice screen");
		assertTrue(screen.contains("slot 1: 6 reign_mod:silver_coin") && screen.contains("slot 2: 2 reign_mod:gold_coin"), screen);
		assertEquals(291 + 20 * 16, amount(alice.m_21206_()), "sixteen silver became a gold coin");
	}

	@Test
	void payingMeltsTheCoinsWithoutAWalletAndGivesChange() {
		ServerPlayer alice = join("Alice");
		host.run("/setblock 0 64 0 reign_mod:market_block");
		host.run("Alice hold reign_mod:silver_coin 1");
		host.run("Alice use 0 64 0");
		// Slot 20 is a gold ingot at 6 copper. With no wallet, the one silver is melted to 16 and
		// 10 come back as copper coins.
		host.run("Alice slot 20");
		host.run("Alice click button_buy");
		assertEquals(List.of(1, 0, 10), List.of(count(alice, "gold_ingot"), count(alice, "reign_mod:silver_coin"), count(alice, "reign_mod:copper_coin")), "16 - 6 back as copper");
		host.run("Alice slot 17");
		assertTrue(host.run("Alice click button_buy").contains("Alice [actionbar]: translation.key.market_no_coins"), "netherite scrap costs 240");
		assertEquals(10, count(alice, "reign_mod:copper_coin"), "a refused payment gives the coins back");
	}

	@Test
	void theMarketSellsAtItsPricesAndBuysGoods() {
		ServerPlayer alice = join("Alice");
		// A wallet with 256 copper. The miner licence makes the demand label show the ores
		// coefficient.
		walletWith(host, alice, 256);
		vars("Alice").license_miner = true;
		host.run("/setblock 0 64 0 reign_mod:market_block");
		host.run("Alice use 0 64 0");
		host.run("Alice slot 20");
		String screen = host.run("Alice screen");
		// Selecting slot 20 shows the item in slot 68 and its price, 6 copper, in slot 69.
		assertTrue(screen.contains("slot 20: 1 minecraft:gold_ingot") && screen.contains("slot 68: 1 minecraft:gold_ingot") && screen.contains("slot 69: 6 reign_mod:copper_coin"), screen);
		assertTrue(screen.contains("gui.reign_mod.market.label_demand[1]"), "a miner's demand: the ores coefficient");
		// Buying 1, 4 and 16 gives 21 ingots at 6 each, leaving 256 - 126 = 130.
		host.run("Alice click button_buy");
		host.run("Alice click button_buy_4");
		host.run("Alice click button_buy_16");
		assertEquals(21, count(alice, "gold_ingot"));
		assertEquals(256 - 21 * 6, amount(alice.m_150109_().m_8020_(1)));
		host.run("Alice hold minecraft:bone 10");
		// Ten bones put into slot 59 sell at 4 each: 130 + 40 = 170.
		host.run("Alice put 59");
		assertEquals(130 + 10 * 4, amount(alice.m_150109_().m_8020_(1)), "bones sell at 4 each");
		// Clearing empties the selection, so slot 68 no longer shows.
		host.run("Alice click button_clear");
		assertFalse(host.run("Alice screen").contains("slot 68"));
		host.run("Alice slot 21");
		assertTrue(host.run("Alice click button_buy").contains("translation.key.market_no_coins"), "netherite costs 1024");
		assertEquals(170, amount(alice.m_150109_().m_8020_(1)));
	}

	@Test
	void theHoarderBuysAFullStackForACopperCoin() {
		join("Alice");
		host.run("/setblock 0 64 0 reign_mod:trade_block");
		// A stack that is short, the wrong item or coins is refused and stays in slot 0 with its
		// count.
		for (String goods : List.of("minecraft:oak_log 63", "minecraft:oak_slab 64", "reign_mod:silver_coin 64")) {
			host.run("Alice use 0 64 0");
			host.run("Alice hold " + goods);
			host.run("Alice put 0");
			host.run("Alice click button_sell");
			// goods is "id count", so g[1] is the count and g[0] the id, in the screen's "count
			// id" order.
			String[] g = goods.split(" ");
			assertTrue(host.run("Alice screen").contains("slot 0: " + g[1] + " " + g[0]), goods + " is refused");
			host.run("Alice close");
		}
		host.run("Alice use 0 64 0");
		// A full stack of 64 logs is taken for one copper coin in slot 1 and earns the
		// advancement.
		host.run("Alice hold minecraft:oak_log 64");
		host.run("Alice put 0");
		assertTrue(host.run("Alice click button_sell").contains("Alice has made the advancement [advancements.horder_use.title]"));
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("slot 1: 1 reign_mod:copper_coin") && !screen.contains("slot 0"), screen);
		assertEquals(4, MapVariables.get(host.overworld()).market_copper_all);
	}

	/**
	 * The items shown by every item display entity in the overworld, as stack strings such as "1
	 * minecraft:bread".
	 */
	List<String> displays() {
		return host.overworld().allEntities().stream().filter(e -> e instanceof Display.ItemDisplay).map(e -> ((Display.ItemDisplay) e).item().toString()).toList();
	}

	@Test
	void aLicensedPrivateShopSellsItsOwnersGoods() {
		join("Alice", "Bob", "Carl");
		ServerPlayer bob = host.player("Bob");
		host.run("Alice hold reign_mod:private_shop");
		host.run("Alice place 0 64 0");
		// Bob is refused for lack of a licence, and the menu fields compared below still hold the
		// same object.
		assertTrue(host.run("Bob use 0 64 0").contains("Bob [actionbar]: translation.key.private_shop_no_license"));
		assertSame(bob.f_36095_, bob.f_36096_);
		// Making Carl king lets him open the shop anyway.
		KingdomManager.setKingUUID(host.player("Carl").m_20148_());
		assertFalse(host.run("Carl use 0 64 0").contains("no_license"), "the king may look into any shop");
		host.run("Alice use 0 64 0");
		// The owner's window takes the trade licence in slot 0, the price of 2 silver in slot 1
		// and the goods in slot 2.
		host.run("Alice hold reign_mod:trade_license");
		host.run("Alice put 0");
		host.run("Alice hold reign_mod:silver_coin 2");
		host.run("Alice put 1");
		host.run("Alice hold minecraft:bread 10");
		host.run("Alice put 2");
		host.run("tick");
		// After a tick the shop shows a single loaf on an item display.
		assertEquals(List.of("1 minecraft:bread"), displays());
		assertTrue(host.run("Alice screen").contains("carried: 10 minecraft:bread"), "the goods are set; the loaves come back");
		// Clicking slot 2 with the loaves on the cursor stocks them: a one-loaf sample and a stock
		// label of 10.
		host.run("Alice slot 2");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("slot 2: 1 minecraft:bread") && screen.contains("label_stock[10]") && !screen.contains("carried"), screen);
		host.run("Alice close");

		// Bob's wallet holds 74 copper. Two loaves at 32 each leave 10, too little for a third.
		walletWith(host, bob, 64 + 10);
		host.run("Bob use 0 64 0");
		host.run("Bob click button_buy");
		host.run("Bob click button_buy");
		assertTrue(host.run("Bob click button_buy").contains("Bob [actionbar]: translation.key.market_no_coins"));
		host.run("Bob slot 3");
		screen = host.run("Bob screen");
		// The 4 silver paid collect in slot 3 and stock drops to 8. Bob, not the owner, sees no
		// clear button.
		assertTrue(screen.contains("slot 3: 4 reign_mod:silver_coin") && screen.contains("label_stock[8]") && !screen.contains("button_clear"), screen);
		assertEquals(List.of(2, 10.0), List.of(count(bob, "bread"), amount(bob.m_150109_().m_8020_(1))));
		host.run("Bob close");
		host.run("Alice use 0 64 0");
		// Clearing returns the 8 unsold loaves to Alice, and with no goods the display is removed.
		host.run("Alice click button_clear");
		assertEquals(8, count(host.player("Alice"), "bread"));
		host.run("Alice close");
		assertEquals(List.of(), displays(), "no goods, no display");
	}

	@Test
	void theKingBuysNothingFromAShopWithoutItsLicence() {
		// Carl is listed first so join returns him. Alice sets up the shop without a trade licence
		// in slot 0.
		ServerPlayer carl = join("Carl", "Alice");
		host.run("Alice hold reign_mod:private_shop");
		host.run("Alice place 0 64 0");
		host.run("Alice use 0 64 0");
		host.run("Alice hold reign_mod:silver_coin 2");
		host.run("Alice put 1");
		host.run("Alice hold minecraft:bread 10");
		host.run("Alice put 2");
		host.run("tick");
		host.run("Alice slot 2");
		host.run("Alice close");
		KingdomManager.setKingUUID(carl.m_20148_());
		walletWith(host, carl, 64);
		host.run("Carl use 0 64 0");
		// The king's purchase is refused too: stock stays 10, the wallet keeps 64 and no bread
		// arrives.
		host.run("Carl click button_buy");
		String screen = host.run("Carl screen");
		assertTrue(screen.contains("label_stock[10]"), screen);
		assertEquals(List.of(0, 64.0), List.of(count(carl, "bread"), amount(carl.m_150109_().m_8020_(1))));
	}

	@Test
	void donatedCoinsGoIntoTheRoyalCoffers() {
		ServerPlayer alice = join("Alice");
		host.run("/setblock 0 64 0 reign_mod:coffers");
		// Sticks are not coins, so donating leaves all 3 in hand.
		host.run("Alice hold minecraft:stick 3");
		host.run("Alice use 0 64 0");
		host.run("Alice click button_donate");
		assertEquals(3, alice.m_21205_().m_41613_(), "only coins are taken");
		host.run("Alice hold reign_mod:silver_coin 3");
		// Three silver at 16 each add 48 to royal_coffers and empty the hand.
		assertTrue(host.run("Alice click button_donate").contains("Alice [actionbar]: translation.key.donate_to_coffers"));
		assertEquals(48, MapVariables.get(host.overworld()).royal_coffers);
		assertTrue(alice.m_21205_().m_41619_());
		assertTrue(host.run("Alice screen").contains("gui.reign_mod.coffers.label_amount[48]"));
	}

	@Test
	void theKingsTableLaysOutTheDocumentsAndTheSealOnceADay() {
		ServerPlayer alice = join("Alice", "Bob");
		// Only the king may open the table.
		assertTrue(host.run("Bob /kingtable").contains("Bob: translation.key.player_not_king"));
		KingdomManager.setKingUUID(alice.m_20148_());
		// The stipend is written into the map variables and synced, so the table's edit box reads
		// 12.
		MapVariables.get(host.overworld()).freemen_stipend = 12;
		MapVariables.get(host.overworld()).syncData(host.overworld());
		assertTrue(host.run("Alice /kingtable").contains("Alice opened KingTable"));
		host.run("tick");
		String screen = host.run("Alice screen");
		for (String shown : List.of("slot 2: 1 reign_mod:private_rental_1", "slot 4: 1 reign_mod:private_rental_3", "slot 5: 1 reign_mod:state_rental", "slot 8: 1 reign_mod:contract_kill",
				"slot 9: 1 reign_mod:trade_license", "slot 10: 1 reign_mod:royal_seal", "stipend edit box: \"12\"", "job checkbox [ ]"))
			assertTrue(screen.contains(shown), shown + " in " + screen);
		host.run("Alice slot 2");
		// Without pen and paper the document cannot be taken from slot 2.
		assertFalse(host.run("Alice screen").contains("carried"), "a document needs pen and paper");
		// A pen in slot 0 and one sheet of paper in slot 1 let the click on slot 2 write the
		// document, using up the paper.
		host.run("Alice hold reign_mod:pen_with_ink");
		host.run("Alice put 0");
		host.run("Alice hold minecraft:paper 1");
		host.run("Alice put 1");
		host.run("Alice slot 2");
		assertFalse(host.run("Alice screen").contains("minecraft:paper"), "the sheet is written");
		// Ticking the job checkbox and raising the armour tax take effect after the tick, and
		// job_block becomes true.
		host.run("Alice click job");
		host.run("Alice click button_armor_up");
		host.run("tick");
		assertTrue(MapVariables.get(host.overworld()).job_block);
		host.run("Alice close");
		// On close Alice holds the written document and the pen given back from slot 0.
		assertEquals(List.of(1, 1), List.of(count(alice, "reign_mod:private_rental_1"), count(alice, "reign_mod:pen_with_ink")), "the document taken, the pen given back");
		host.run("Alice /kingtable");
		host.run("tick");
		// Taking the seal from slot 10 gives one lasting 7 days. Reopening the same day shows no
		// seal, the box still ticked and armour tax at 10%.
		host.run("Alice slot 10");
		host.run("Alice close");
		ItemStack seal = IntStream.range(0, 36).mapToObj(alice.m_150109_()::m_8020_).filter(st -> st.m_41720_() == ReignModModItems.ROYAL_SEAL.get()).findFirst().orElseThrow();
		assertEquals(7, seal.m_41784_().m_128459_("days"));
		host.run("Alice /kingtable");
		host.run("tick");
		screen = host.run("Alice screen");
		assertTrue(screen.contains("job checkbox [x]") && screen.contains("label_armor_tax[10%]") && !screen.contains("royal_seal"), "one seal a day: " + screen);
	}

	@Test
	void theKingsTaxesStopAtZeroAndAtTheirCap() {
		ServerPlayer alice = join("Alice");
		KingdomManager.setKingUUID(alice.m_20148_());
		host.run("Alice /kingtable");
		host.run("tick");
		// Three ups then four downs on armour and ores end at 0%, because the extra down stops at
		// zero. Eleven private ups end at the 50% cap, with a tick after each click.
		for (String button : ("armor_up ".repeat(3) + "armor_down ".repeat(4) + "ores_up ".repeat(3) + "ores_down ".repeat(4) + "private_up ".repeat(11)).split(" ")) {
			host.run("Alice click button_" + button);
			host.run("tick");
		}
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("label_armor_tax[0%]") && screen.contains("label_ores_tax[0%]") && screen.contains("label_private_tax[50%]"), screen);
		// Eleven downs bring the private tax back to 0%.
		for (int i = 0; i < 11; i++) {
			host.run("Alice click button_private_down");
			host.run("tick");
		}
		assertTrue(host.run("Alice screen").contains("label_private_tax[0%]"));
	}

	/**
	 * A royal seal stack whose days tag is set to days.
	 */
	ItemStack seal(int days) {
		ItemStack seal = new ItemStack(ReignModModItems.ROYAL_SEAL.get());
		seal.m_41784_().m_128347_("days", days);
		return seal;
	}

	@Test
	void theRoyalSealGivesVipDaysAndItsGiftOnce() {
		ServerPlayer alice = join("Alice");
		// With DaysOnline at 1, the first seal gives 7 VIP days and a gift of two reign coins.
		vars("Alice").DaysOnline = 1;
		host.run("Alice hold minecraft:stick");
		alice.m_21008_(InteractionHand.OFF_HAND, seal(7));
		assertTrue(host.run("Alice useitem").contains("Alice: translation.key.vip_use 7 translation.key.tooltip.days"));
		assertEquals(7, vars("Alice").vip);
		assertEquals(2, count(alice, "reign_mod:reign_coin"), "the gift: two reign coins");
		// A second seal while VIP days remain is refused with the current 7 days, and both the
		// seal and the coin count stay as they were.
		alice.m_21008_(InteractionHand.OFF_HAND, seal(5));
		assertTrue(host.run("Alice useitem").contains("Alice: translation.key.vip_exist 7"));
		assertEquals(1, alice.m_21206_().m_41613_(), "the second seal is kept");
		assertEquals(2, count(alice, "reign_mod:reign_coin"));
	}

	@Test
	void theStorageBarrelShowsTheChosenCategory() {
		join("Alice");
		host.run("Alice /storagebarrel");
		// Category 5's first slot shows an iron chestplate, and category 1's shows an oak log that
		// a click does not put on the cursor.
		host.run("Alice click gui.reign_mod.storage_barrel.button_category_5");
		assertTrue(host.run("Alice screen").contains("slot 0: 1 minecraft:iron_chestplate"));
		host.run("Alice click gui.reign_mod.storage_barrel.button_category_1");
		host.run("Alice slot 0");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("slot 0: 1 minecraft:oak_log") && !screen.contains("carried"), "the icon is not taken: " + screen);
	}

	@Test
	void aMineYieldsRawIronForEachOfItsMiners() {
		join("Alice", "Bob");
		ServerPlayer bob = host.player("Bob");
		host.run("/setblock 0 64 0 minecraft:stone");
		// Using the deepcrack on the stone makes the mine. Bob needs the miner licence before he
		// can join it as a worker.
		host.run("Alice hold reign_mod:deepcrack");
		host.run("Alice use 0 64 0");
		assertTrue(host.run("Bob use 0 64 0").contains("Bob [actionbar]: translation.key.mine.not_miner"));
		vars("Bob").license_miner = true;
		assertTrue(host.run("Bob use 0 64 0").contains("Bob [actionbar]: translation.key.mine.worker_added"));
		// The houses mine command runs a round that puts one raw iron, for its one worker, into
		// slot 0 of the mine's container.
		host.run("/reign houses mine");
		assertEquals("1 minecraft:raw_iron", ((Container) host.overworld().m_7702_(new BlockPos(0, 64, 0))).m_8020_(0).toString());
		// Bob using the mine again takes the yield into his inventory.
		host.run("Bob use 0 64 0");
		assertEquals(1, count(bob, "raw_iron"), "a worker takes the yield");
	}
}
