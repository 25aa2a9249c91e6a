/*
 * Tests the caravan feature, which moves a barrel's cargo from one server to another through a
 * shared SQL database: passes applied with a contract, the dispatch screen's price and risk,
 * refusals, and claiming on arrival. Tests that need the database first call assumeDatabase, which
 * also drops the transport tables so each starts empty; server writes the config, boots a world
 * named after the server id, joins players and sets a barrel at BARREL. Because SQL replies arrive
 * later, reply waits for the pending work before ticking, and dispatch and openWith chain the
 * screen steps that shipment then checks against the stored row.
 */
package net.mcreator.reignmod.caravan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.CaravanService;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.religion.ReligionTests;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;

/**
 * Caravans between two servers, north and south, that share the MariaDB server of .ci/run (named by
 * reign.sql.url, reign.sql.user and reign.sql.password; without them the SQL tests are skipped).
 * The barrels stand 3.5 blocks inside the default world border (59999968 blocks across).
 */
class CaravanTest {
	/**
	 * Near the positive x edge of the world border; a barrel 80 blocks further in is refused a
	 * pass in the contract test.
	 */
	static final String BARREL = "29999980 64 2";
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/** Starts the server with SQL on, the route north-south of 6 hours and the given caravan lines. */
	void server(String serverId, String caravan, String... players) throws Exception {
		// ReligionTests.config writes the database and server id settings, then the caravan lines
		// are appended to the same common config, declaring one route from north to south with the
		// value 6 that the screen shows as travel time.
		ReligionTests.config(dir, serverId, ReligionTests.password());
		Files.writeString(dir.resolve("config/reign_mod_common.toml"), "[Caravan]\nroutes = [\"north,south,6\"]\n" + caravan, StandardOpenOption.APPEND);
		host = Main.start(dir.resolve(serverId));
		for (String player : players)
			host.run("join " + player);
		// The first player is moved next to the barrel spot, at z 0 beside the barrel's z 2.
		host.run(players[0] + " tp 29999980 64 0");
		host.run("/setblock " + BARREL + " minecraft:barrel");
	}

	/** Lets the SQL work on the common pool end, then runs a tick: its replies come out. */
	String reply() {
		// The wait has to come first: a tick run before the database work ends would not yet print
		// its reply.
		ReligionTests.await();
		return host.run("tick");
	}

	BarrelBlockEntity barrel(String pos) {
		String[] p = pos.split(" ");
		return (BarrelBlockEntity) host.overworld().m_7702_(new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
	}

	/** Alice fills the barrel with what she holds, then opens its caravan screen with the pen. */
	String openWith(String cargo, String wallet) {
		// The first use opens the barrel with cargo in hand and put 0 stores the held stack; then
		// the pen is held, a wallet whose amount tag is the given number is picked up, and a
		// second use opens the caravan screen.
		host.run("Alice hold " + cargo);
		host.run("Alice use " + BARREL);
		host.run("Alice put 0");
		host.run("Alice hold reign_mod:pen_with_ink");
		host.run("Alice pickup reign_mod:wallet{amount:" + wallet + "d}");
		host.run("Alice use " + BARREL);
		// The caravan screen is filled from a database reply, so reply runs before the screen is
		// read.
		reply();
		return host.run("Alice screen");
	}

	/** Alice passes her barrel with a contract and sends 5 iron ingots to Bob on south, guarded: her screen before and after the guard. */
	String dispatch() throws Exception {
		// Using the barrel with a contract first applies a pass, which the screen later lists as a
		// contract item with the pass tooltip.
		server("north", "", "Alice");
		reply();
		host.run("Alice hold reign_mod:contract_kill");
		host.run("Alice use " + BARREL);
		String screens = openWith("minecraft:iron_ingot 5", "6000.0");
		host.run("Alice type recipient Bob");
		// The guard changes the quote, so the screen is captured both before and after this click.
		host.run("Alice click guardButton");
		screens += host.run("Alice screen");
		host.run("Alice click translation.key.caravan.dispatch");
		return screens;
	}

	/**
	 * Skips the test without database settings; dropping all four transport tables keeps rows from
	 * an earlier test from being read back.
	 */
	static void assumeDatabase() throws Exception {
		ReligionTests.assumeDatabase();
		try (Connection c = ReligionTests.connect(); Statement s = c.createStatement()) {
			s.executeUpdate("DROP TABLE IF EXISTS reign_transport_shipments, reign_transport_routes, reign_transport_servers, reign_transport_allowed_namespaces");
		}
	}

	/**
	 * The column argument is concatenated into the query, so it may be any expression, like the
	 * CONCAT_WS in the dispatch test; only the first row for recipient Bob is read, and null means
	 * none exists.
	 */
	static String shipment(String column) throws Exception {
		try (Connection c = ReligionTests.connect(); PreparedStatement s = c.prepareStatement("SELECT " + column + " FROM reign_transport_shipments WHERE recipient_name = ?")) {
			s.setString(1, "Bob");
			try (ResultSet r = s.executeQuery()) {
				return r.next() ? r.getString(1) : null;
			}
		}
	}

	@Test
	void contractPassesABarrelNearTheBorderOnce() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		host.run("/setblock " + BARREL + " minecraft:barrel");
		host.run("/setblock 29999900 64 2 minecraft:barrel");
		// Three contracts are held so that ending with 2 proves only one was used across the three
		// uses.
		host.run("Alice hold reign_mod:contract_kill 3");
		assertTrue(host.run("Alice use " + BARREL).contains("Alice: translation.key.caravan.pass_applied"));
		assertTrue(barrel(BARREL).getPersistentData().m_128471_("reign_caravan_pass"));
		// A second use on the same barrel is refused as already used and costs no contract.
		assertTrue(host.run("Alice use " + BARREL).contains("Alice: translation.key.caravan.pass_already_used"));
		// The barrel 80 blocks further in gets a border_required message with 16 and no pass flag.
		assertTrue(host.run("Alice use 29999900 64 2").contains("Alice: translation.key.caravan.border_required[16]"));
		assertFalse(barrel("29999900 64 2").getPersistentData().m_128471_("reign_caravan_pass"));
		assertEquals(2, host.player("Alice").m_21205_().m_41613_(), "one contract used up");
	}

	@Test
	void dispatchPaysThroughTheWalletEmptiesTheBarrelAndWritesTheShipment() throws Exception {
		assumeDatabase();
		// dispatch returns the screens, and the two later replies collect the dispatch result.
		String out = dispatch() + reply() + reply();
		// The unguarded quote for the route: destination south, travel time 6, price 1040 and risk
		// 6, with the pass shown as a contract item and tooltip.
		assertTrue(out.contains("Alice [screen]:   south\n") && out.contains("translation.key.caravan.travel_time[6]\nAlice [screen]:   translation.key.caravan.price_value[1040]")
				&& out.contains("translation.key.caravan.risk[6]") && out.contains("item 1 reign_mod:contract_kill") && out.contains("tooltip: translation.key.caravan.pass_tooltip"), out);
		// With the guard on the price rises to 5136 and the risk falls to 2, the figures the sent
		// message then reports.
		assertTrue(out.contains("price_value[5136]") && out.contains("risk[2]") && out.contains("guardButton \"translation.key.caravan.guard.on\""), out);
		assertTrue(out.contains("Alice: translation.key.caravan.sent[Bob, 5136, 2]"), out);
		Inventory inventory = host.player("Alice").m_150109_();
		// The wallet held 6000 and the guarded price came out of it: 6000 - 5136 = 864.
		assertEquals(864, IntStream.range(0, 36).mapToObj(inventory::m_8020_).filter(s -> s.m_41720_() == ReignModModItems.WALLET.get()).findFirst().orElseThrow().m_41783_().m_128459_("amount"));
		assertTrue(host.overworld().m_8055_(new BlockPos(29999980, 64, 2)).m_60795_(), "the barrel goes with the caravan");
		// The row holds status, both server ids, the price in copper, and 1 for both guarded and
		// used_pass.
		assertEquals("IN_TRANSIT north south 5136 1 1", shipment("CONCAT_WS(' ', status, source_server_id, destination_server_id, price_copper, guarded, used_pass)"));
	}

	@Test
	void blockedItemsAndTooFewCoinsAreRefused() throws Exception {
		assumeDatabase();
		// allowed_namespaces limits the cargo to reign_mod items.
		server("north", "allowed_namespaces = [\"reign_mod\"]\n", "Alice");
		openWith("reign_mod:copper_coin", "100.0");
		host.run("Alice type recipient Bob");
		host.run("Alice click translation.key.caravan.dispatch");
		// The refusal quotes 1553 against a wallet of 100, so the cargo stays in the barrel and no
		// shipment row is written.
		assertTrue(reply().contains("Alice: translation.key.caravan.not_enough_money[1553]"));
		assertFalse(barrel(BARREL).m_7983_(), "the cargo stays");
		assertEquals(null, shipment("id"));

		// An iron ingot, outside the allowed namespace, is added in slot 1; the screen then lists
		// it as blocked and shows dispatch inactive.
		host.run("Alice hold minecraft:iron_ingot");
		host.run("Alice use " + BARREL);
		host.run("Alice put 1");
		host.run("Alice hold reign_mod:pen_with_ink");
		host.run("Alice use " + BARREL);
		reply();
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("translation.key.caravan.item_not_allowed\nAlice [screen]:   translation.key.caravan.blocked_items\nAlice [screen]:   - item.minecraft.iron_ingot\n")
				&& screen.contains("actionButton \"translation.key.caravan.dispatch\" (inactive)"), screen);
	}

	@Test
	void arrivedShipmentIsListedAnnouncedAndClaimedOnce() throws Exception {
		assumeDatabase();
		dispatch();
		// Stopping north lets the pending dispatch finish, and its sent message comes out in the
		// stop output.
		assertTrue(host.run("stop").contains("Alice: translation.key.caravan.sent[Bob, 5136, 2]"), "the server's stop lets the dispatch end");
		String id = shipment("id");
		// Setting arrives_at to 0 and will_be_lost to false makes the shipment count as arrived
		// and intact when south starts.
		try (Connection c = ReligionTests.connect(); PreparedStatement s = c.prepareStatement("UPDATE reign_transport_shipments SET arrives_at = ?, will_be_lost = ? WHERE id = ?")) {
			s.setLong(1, 0);
			s.setBoolean(2, false);
			s.setString(3, id);
			s.executeUpdate();
		}
		server("south", "", "Bob");
		// Bob is told at login that one shipment is ready; the list then names the sending server,
		// the sender and 72, the figure the claim screen gives as claim_left.
		assertTrue(reply().contains("Bob: translation.key.caravan.login_ready[1]"));
		host.run("Bob /caravan list");
		String out = reply();
		assertTrue(out.contains("Bob: translation.key.caravan.list_title\nBob: translation.key.caravan.list_entry[north, Alice, 72]"), out);

		// The receiving barrel gets a pass from a contract, then the pen opens its screen and the
		// receive tab lists the arrival.
		host.run("Bob hold reign_mod:contract_kill");
		host.run("Bob use " + BARREL);
		host.run("Bob hold reign_mod:pen_with_ink");
		host.run("Bob use " + BARREL);
		reply();
		host.run("Bob click receiveTabButton");
		String screen = host.run("Bob screen");
		assertTrue(screen.contains("Bob [screen]:   north\nBob [screen]:   translation.key.caravan.from[Alice]\nBob [screen]:   translation.key.caravan.arrived\nBob [screen]:   translation.key.caravan.sender[Alice]\nBob [screen]:   translation.key.caravan.claim_left[72]"), screen);
		host.run("Bob click translation.key.caravan.receive");
		// The reservation lapses before the claim is marked, and another server releases it: nothing is delivered.
		ReligionTests.await();
		// Runs only after the await, so the receive click has already reserved the row; restoring
		// the previous status and blanking the token undoes that reservation beneath the pending
		// claim.
		try (Connection c = ReligionTests.connect(); PreparedStatement s = c.prepareStatement("UPDATE reign_transport_shipments SET status = reservation_previous_status, reservation_token = '' WHERE id = ?")) {
			s.setString(1, id);
			s.executeUpdate();
		}
		out = reply() + reply();
		assertTrue(out.contains("Bob: translation.key.caravan.claim_unavailable") && barrel(BARREL).m_7983_(), out);
		// A fresh screen and claim then succeed: the five iron ingots land in slot 0 and the row
		// becomes CLAIMED.
		host.run("Bob use " + BARREL);
		reply();
		host.run("Bob click receiveTabButton");
		host.run("Bob click translation.key.caravan.receive");
		assertTrue((reply() + reply()).contains("Bob: translation.key.caravan.claimed"));
		assertEquals("5 minecraft:iron_ingot", barrel(BARREL).m_8020_(0).toString());
		assertEquals("CLAIMED", shipment("status"));

		// A second claim, as from a screen opened before the first, at another empty barrel
		host.run("/setblock 29999980 64 4 minecraft:barrel");
		// Calling the service directly with the id already claimed must be refused and leave the
		// second barrel empty.
		CaravanService.claim(host.player("Bob"), new BlockPos(29999980, 64, 4), id);
		assertTrue(reply().contains("Bob: translation.key.caravan.claim_unavailable"));
		assertTrue(barrel("29999980 64 4").m_7983_());
	}

	@Test
	void previewShowsSamplesWithItsActionOff() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		// The preview needs no database: it shows sample entries, price 2368 and both action
		// buttons inactive on each tab.
		host.run("Alice /caravanpreview");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("Alice [screen]:   translation.key.caravan.preview\n") && screen.contains("Кляземье\nAlice [screen]:   Дювар\n")
				&& screen.contains("translation.key.caravan.price_value[2368]") && screen.contains("actionButton \"translation.key.caravan.dispatch\" (inactive)"), screen);
		host.run("Alice click receiveTabButton");
		screen = host.run("Alice screen");
		assertTrue(screen.contains("Север\nAlice [screen]:   translation.key.caravan.from[Daniil]") && screen.contains("actionButton \"translation.key.caravan.receive\" (inactive)"), screen);
	}

	@Test
	void withSqlOffCaravanSaysSo() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		assertTrue(host.run("Alice /caravan").contains("Alice: translation.key.caravan.disabled"));
		assertTrue(host.run("/caravan list").contains("A player is required"));
	}
}
