/*
 * Checks religion data shared between servers through one database: each server writes its
 * followers per religion under its server id, and /religion combines the rows of every server. The
 * tests start servers in turn from one temporary directory, write the config with a server id and
 * password first, and wait after each command whose database work must finish before the next
 * check. They also cover leader elections by domain owners, the leader's ability, the king's
 * support and condemnation of another server, and what is reported with a wrong password or with
 * SQL off.
 */
package net.mcreator.reignmod.religion;

import static net.mcreator.reignmod.religion.ReligionTests.assumeDatabase;
import static net.mcreator.reignmod.religion.ReligionTests.await;
import static net.mcreator.reignmod.religion.ReligionTests.clearDatabase;
import static net.mcreator.reignmod.religion.ReligionTests.config;
import static net.mcreator.reignmod.religion.ReligionTests.host;
import static net.mcreator.reignmod.religion.ReligionTests.knight;
import static net.mcreator.reignmod.religion.ReligionTests.lord;
import static net.mcreator.reignmod.religion.ReligionTests.password;
import static net.mcreator.reignmod.religion.ReligionTests.query;
import static net.mcreator.reignmod.religion.ReligionTests.religion;
import static net.mcreator.reignmod.religion.ReligionTests.update;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.server.Main;

/**
 * The religions shared between servers through the MariaDB server of .ci/run. Two servers are two
 * worlds with their own server_id, started one after the other, and driven by the operators'
 * /reign religion sync|status|mock and the king's /king external list|condemn|support.
 */
class ReligionSqlTest {
	@TempDir
	Path dir;
	/**
	 * Holds the latest server started; stop() checks for null because a test can end before any
	 * server starts.
	 */
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/**
	 * The config is written before the host starts so the world reads this server id and password,
	 * and await lets the startup database work finish.
	 */
	Main server(String serverId, String... players) throws Exception {
		config(dir, serverId, password());
		host = host(dir.resolve(serverId), players);
		await();
		return host;
	}

	/**
	 * await after the sync command lets its database work finish before the test reads the tables
	 * or the cache.
	 */
	void sync() {
		host.run("/reign religion sync");
		await();
	}

	@Test
	void syncThenAMockServerShowsTheGlobalSpread() throws Exception {
		assumeDatabase();
		// The tables are emptied so rows from earlier tests do not change the counts.
		clearDatabase();
		server("north", "Alice", "Bob");
		lord(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		religion(host, "Alice", Domain.Religion.ORDER, 25);
		religion(host, "Bob", Domain.Religion.CHAOS, 25);
		sync();
		String status = host.run("/reign religion status");
		assertTrue(status.contains("command_sql_enabled[true]") && status.contains("command_sql_cache[true]") && !status.contains("error"), status);
		assertEquals("1", query("SELECT followers FROM reign_religion_stats WHERE server_id = 'north' AND religion = 'order'"));

		// The mock row gives south three Order followers of four, 75%; with north's one of two,
		// Order holds 4 of 6 followers worldwide, shown as 67% (4).
		host.run("/reign religion mock south 0 0 3 1 0");
		await();
		String out = host.run("Alice /religion");
		assertTrue(out.contains("Alice: translation.key.domain_religion.order: 67% (4)") && out.contains("Alice: translation.key.domain_religion.command_by_server")
				&& out.contains("Alice: north: translation.key.domain_religion.asceticism 0%, translation.key.domain_religion.order 50%")
				&& out.contains("Alice: south: translation.key.domain_religion.asceticism 0%, translation.key.domain_religion.order 75%"), out);
		out = host.run("Alice /religion order");
		assertTrue(out.contains("order - 67% ") && out.contains("command_this_server[north, 50]") && out.contains("command_domains[Alice]")
				&& out.contains("command_other_servers[south: 75%]"), out);
	}

	@Test
	void eachHourWritesThisServersRowThatTheOtherServerReads() throws Exception {
		assumeDatabase();
		clearDatabase();
		server("north", "Alice");
		lord(host, "Alice", 8, 8);
		religion(host, "Alice", Domain.Religion.ORDER, 25);
		// North's last sync was seven hours ago, past south's stale hours.
		update("UPDATE reign_religion_stats SET updated_at = updated_at - 25200000");
		long before = Long.parseLong(query("SELECT MAX(updated_at) FROM reign_religion_stats"));
		// One hour of ticks runs the hourly write, so north's newest updated_at passes the
		// backdated value.
		host.run("tick 72000");
		await();
		assertTrue(Long.parseLong(query("SELECT MAX(updated_at) FROM reign_religion_stats WHERE server_id = 'north'")) > before);
		assertEquals("1", query("SELECT followers FROM reign_religion_stats WHERE server_id = 'north' AND religion = 'order'"));
		// South starts on the same database and reads north's fresh row, where Order is all of
		// north's faith.
		server("south", "Bob");
		String out = host.run("Bob /religion order");
		assertTrue(out.contains("command_other_servers[north: 100%]"), out);
	}

	@Test
	void wrongPasswordAndSqlOffAreSaid() throws Exception {
		assumeDatabase();
		// With a wrong password both the status and the nomination report the access-denied error,
		// and the coin held for the nomination is still there.
		config(dir, "north", "wrong");
		host = host(dir.resolve("north"), "Dave");
		await();
		String status = host.run("/reign religion status");
		assertTrue(status.contains("command_sql_error[SQLException: Access denied"), status);
		host.run("Dave hold reign_mod:reign_coin");
		String out = host.run("Dave /religion leader nominate order");
		assertTrue(out.contains("Dave: translation.key.domain_religion.command_sql_error[SQLException: Access denied"), out);
		assertEquals(1, host.player("Dave").m_21205_().m_41613_());

		// Deleting the config file restarts north with SQL off; the king's condemnation is refused
		// without taking the platinum coin, and after the mock the status still shows no cache.
		Files.delete(dir.resolve("config/reign_mod_common.toml"));
		host = host(dir.resolve("north"), "Dave");
		host.run("Dave hold reign_mod:platinum_coin");
		KingdomManager.setKingUUID(host.player("Dave").m_20148_());
		assertTrue(host.run("Dave /king external condemn south").contains("Dave: translation.key.interserver_crown.sql_disabled"));
		assertEquals(1, host.player("Dave").m_21205_().m_41613_());
		host.run("/reign religion mock east 1 0 0 0 0");
		out = host.run("/reign religion status");
		assertTrue(out.contains("command_sql_enabled[false]") && out.contains("command_sql_cache[false]") && out.contains("command_sql_error[SQL sync is disabled]"), out);
	}

	@Test
	void freeManIsElectedByTheKnightsAndHisAbilityWaitsForItsCooldown() throws Exception {
		assumeDatabase();
		clearDatabase();
		server("north", "Alice", "Bob", "Carl", "Dave", "Eve");
		lord(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		// Carl joins Bob's domain as a member but not its owner, so his vote is refused later.
		ReligionTests.domain(host, "Bob").getPlayers().add(ReligionTests.uuid(host, "Carl"));
		religion(host, "Bob", Domain.Religion.ORDER, 25);
		// Eve holds no coin, so she gets the nomination cost message instead of a nomination.
		String out = host.run("Eve /religion leader nominate order");
		assertTrue(out.contains("Eve: translation.key.religion_leader.nomination_cost[item.reign_mod.reign_coin]"), out);
		host.run("Dave hold reign_mod:reign_coin");
		out = host.run("Dave /religion leader nominate order");
		assertTrue(out.contains("Dave: translation.key.religion_leader.nominated[translation.key.domain_religion.order]"), out);
		assertTrue(host.player("Dave").m_21205_().m_41619_(), "the coin is spent");

		assertTrue(host.run("Carl /religion leader vote Dave").contains("Carl: translation.key.religion_leader.domain_owner_required"));
		assertTrue(host.run("Bob /religion leader vote Dave").contains("Bob: translation.key.religion_leader.voted[Dave]"));
		await();
		// A second vote from the same domain adds no row.
		host.run("Bob /religion leader vote Dave");
		await();
		assertEquals("1", query("SELECT COUNT(*) FROM reign_religion_votes WHERE religion = 'order'"), "one vote per domain");
		assertTrue(host.run("Alice /religion leader order").contains("Dave — 1 голос. лидирует"));

		// Three days pass: the election ends, and the next sync seats the winner.
		update("UPDATE reign_religion_elections SET ends_at = 0 WHERE religion = 'order'");
		update("INSERT INTO reign_religion_world_zeal (religion, zeal) VALUES ('order', 2500)");
		sync();
		out = host.run("Alice /religion leaders");
		assertTrue(out.contains("Alice: translation.key.domain_religion.order: Dave | рвение: 2500"), out);

		host.run("leave Dave");
		host.run("join Dave");
		// await lets any pending database work finish after the rejoin, before the leader screen
		// opens.
		await();
		host.run("Dave /religionleader");
		assertTrue(host.run("Dave screen").contains("translation.key.domain_religion.order"));
		host.run("Dave click Тихая десятина");
		// The first apply starts the ability, and a second click at once is already refused by the
		// 72-hour cooldown, before its database work ends.
		assertTrue(host.run("Dave click Применить").contains("Dave: translation.key.religion_leader.ability_started[Tikhaya desyatina]"));
		assertTrue(host.run("Dave click Применить").contains("Dave: translation.key.religion_leader.cooldown[72]"), "refused before the SQL work ends too");
		await();
		// Order's world zeal falls from 2500 to 500, a cost of 2000, and Bob's Order domain then
		// pays no upkeep.
		assertEquals("500", query("SELECT CAST(zeal AS SIGNED) FROM reign_religion_world_zeal WHERE religion = 'order'"));
		assertTrue(ReligionLeadershipService.isOrderDomainUpkeepFree(ReligionTests.domain(host, "Bob")));
		assertTrue(host.run("Dave click Применить").contains("Dave: translation.key.religion_leader.cooldown[72]"));
	}

	@Test
	void crownSupportReachesTheOtherServerAtItsNextSync() throws Exception {
		assumeDatabase();
		clearDatabase();
		server("north", "Alice");
		lord(host, "Alice", 8, 8);
		religion(host, "Alice", Domain.Religion.ORDER, 25);
		sync();
		// Two platinum coins: one goes on the support to south, reported as sent on the next tick;
		// the condemnation then meets south's 48-hour cooldown and its coin is handed back,
		// leaving one.
		host.run("Alice hold reign_mod:platinum_coin 2");
		KingdomManager.setKingUUID(host.player("Alice").m_20148_());
		host.run("Alice /king external support south");
		await();
		assertTrue(host.run("tick").contains("Alice: translation.key.interserver_crown.sent[translation.key.interserver_crown.effect.platinum_coin, south]"));
		host.run("Alice /king external condemn south");
		await();
		assertTrue(host.run("tick").contains("Alice: translation.key.interserver_crown.cooldown[south, 48]"));
		assertEquals(1, host.player("Alice").m_21205_().m_41613_(), "the refused coin comes back");
		String list = host.run("Alice /king external list");
		// North's list shows north but not south, which has not synced yet.
		assertTrue(list.contains("Alice: north - ") && !list.contains("south - "), list);

		server("south", "Bob");
		// South's first tick applies north's support and sets the source disturbance to -100; the
		// sync after it leaves the value as it is.
		assertTrue(host.run("tick").contains("Bob: translation.key.interserver_crown.received[north, translation.key.interserver_crown.effect.platinum_coin]"));
		assertEquals(-100, KingdomManager.getSourceDisturbance());
		sync();
		assertEquals(-100, KingdomManager.getSourceDisturbance(), "applied once");
		list = host.run("Bob /king external list");
		assertTrue(list.contains("Bob: north - ") && list.contains("Bob: south - "), list);
	}
}
