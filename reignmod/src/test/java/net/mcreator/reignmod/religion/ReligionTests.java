package net.mcreator.reignmod.religion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Assumptions;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;

/**
 * Houses, domains and religions set as the tests' input (nothing in the mod grants lordship or
 * knighthood yet), and the MariaDB server that .ci/run starts and names by the system properties
 * reign.sql.url, reign.sql.user and reign.sql.password (the caravans' tests share it).
 */
public final class ReligionTests {
	static final String URL = System.getProperty("reign.sql.url");

	static Main host(Path world, String... players) {
		Main host = Main.start(world);
		for (String player : players)
			host.run("join " + player);
		return host;
	}

	static String uuid(Main host, String name) {
		return host.player(name).m_20149_();
	}

	/** The lord's house with its incubator at X 60 Z, its first domain his own. */
	static void lord(Main host, String name, int x, int z) {
		host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.isLord = true);
		host.run("/setblock " + x + " 60 " + z + " reign_mod:incubator");
		for (int y = 61; y <= 63; y++)
			host.run("/setblock " + x + " " + y + " " + z + " reign_mod:shaft");
		host.run(name + " hold reign_mod:finial_of_reign");
		host.run(name + " place " + x + " 64 " + z);
	}

	static void knight(Main host, String lord, String knight) {
		String l = uuid(host, lord), k = uuid(host, knight);
		HouseManager.getHouseByLordUUID(l).getDomains().put(k, new Domain(k, l, knight));
	}

	static Domain domain(Main host, String knight) {
		return HouseManager.getDomainByKnightUUID(uuid(host, knight));
	}

	static Domain religion(Main host, String knight, Domain.Religion religion, double zeal) {
		Domain domain = domain(host, knight);
		domain.setReligion(religion);
		domain.setReligiousZeal(zeal);
		return domain;
	}

	// ------------------------------------------------------------------ the database

	/** Skips only where no database is named (a local run); CI names one, and then it must answer. */
	public static void assumeDatabase() {
		Assumptions.assumeTrue(URL != null, "no reign.sql.url: the SQL tests run under .ci/run");
	}

	/** Writes the mod's config for this server into the run folder, SQL on. */
	public static void config(Path dir, String serverId, String password) throws Exception {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/reign_mod_common.toml"), "[\"Religion SQL\"]\nsync_enabled = true\njdbc_url = \"" + URL
				+ "\"\nusername = \"" + System.getProperty("reign.sql.user") + "\"\npassword = \"" + password + "\"\nserver_id = \"" + serverId + "\"\n");
	}

	public static String password() {
		return System.getProperty("reign.sql.password");
	}

	static void clearDatabase() throws Exception {
		List<String> tables = new ArrayList<>();
		try (Connection c = connect(); Statement s = c.createStatement(); ResultSet r = s.executeQuery("SHOW TABLES")) {
			while (r.next())
				tables.add(r.getString(1));
		}
		for (String table : tables)
			update("DROP TABLE " + table);
	}

	public static Connection connect() throws Exception {
		return DriverManager.getConnection(URL, System.getProperty("reign.sql.user"), password());
	}

	static void update(String sql) throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}

	static String query(String sql) throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
			return r.next() ? r.getString(1) : null;
		}
	}

	/** Waits until the services' SQL work on the common pool is done (their replies run at the next line). */
	public static void await() {
		assertTrue(ForkJoinPool.commonPool().awaitQuiescence(30, TimeUnit.SECONDS), "the SQL work ends");
	}
}
