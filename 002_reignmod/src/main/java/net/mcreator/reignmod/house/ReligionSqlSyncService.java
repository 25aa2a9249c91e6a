/*
 * Publishes this server's follower and domain counts for each religion to a shared MySQL table,
 * then reads back the recent rows from every server into cached global stats. When the server
 * starts, house data is initialized from the overworld and a sync runs. syncNow snapshots local
 * domains on the calling thread. A background task then opens a connection, creates or upgrades
 * the table, upserts one row per religion, aggregates the fresh rows into a GlobalStats, and
 * refreshes the leadership cache on the same connection. The RUNNING flag lets only one sync or
 * mock write run at a time, and calls made meanwhile are dropped rather than queued.
 */
package net.mcreator.reignmod.house;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.configuration.ReignCommonConfiguration;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reign_mod")
public final class ReligionSqlSyncService {
	/**
	 * Rows are keyed by (server_id, religion), so each server holds at most one row per religion.
	 */
	private static final String TABLE_NAME = "reign_religion_stats";
	/**
	 * Set from false to true by compareAndSet before a background task starts, and cleared in that
	 * task's finally block, so a second caller returns at once instead of opening another
	 * connection.
	 */
	private static final AtomicBoolean RUNNING = new AtomicBoolean(false);
	/**
	 * Replaced as a whole by the background task; volatile so game-thread readers see the newest
	 * complete object. It starts with available=false.
	 */
	private static volatile GlobalStats cachedStats = GlobalStats.empty();
	/**
	 * Empty after a successful sync or when sync is disabled; otherwise it holds the latest
	 * failure or skip reason.
	 */
	private static volatile String lastError = "";

	private ReligionSqlSyncService() {
	}

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		// If the overworld or house data cannot be initialized, no sync is attempted and lastError
		// explains why.
		if (!ensureHouseDataReady(event.getServer())) {
			return;
		}
		syncNow();
	}

	/**
	 * The checks run before RUNNING is claimed, so these early returns can never leave the flag
	 * stuck at true. Disabling sync clears the cache. A blank URL or unready house data returns
	 * early but keeps the previous cache.
	 */
	public static void syncNow() {
		if (!isEnabled()) {
			cachedStats = GlobalStats.empty();
			lastError = "";
			return;
		}

		DatabaseSettings databaseSettings = readDatabaseSettings();
		if (databaseSettings.jdbcUrl().isBlank()) {
			lastError = "JDBC URL is empty";
			return;
		}
		if (!isHouseDataReady()) {
			return;
		}
		if (!RUNNING.compareAndSet(false, true)) {
			return;
		}

		// Configuration is read on the calling thread and captured by the task, so later edits do
		// not affect a sync that is already running.
		String serverId = normalizeServerId(ReignCommonConfiguration.RELIGION_SQL_SERVER_ID.get());
		String serverName = getConfiguredServerName(serverId);
		int staleHours = ReignCommonConfiguration.RELIGION_SQL_STALE_HOURS.get();
		// The snapshot is taken before going async, so the background task works on a fixed copy
		// instead of live house objects.
		EnumMap<Domain.Religion, LocalReligionStats> snapshot = collectLocalStats();

		// runAsync with no executor uses the common fork-join pool. The table is ensured before
		// writing, and the write happens before the read so this server's fresh rows are included
		// in the totals.
		CompletableFuture.runAsync(() -> {
			try (Connection connection = openConnection(databaseSettings)) {
				ensureTable(connection);
				writeLocalStats(connection, serverId, serverName, snapshot);
				cachedStats = readGlobalStats(connection, staleHours);
				// If this call fails, cachedStats has already been replaced, but lastError still
				// records the failure.
				ReligionLeadershipService.refreshCache(connection);
				lastError = "";
			} catch (Exception exception) {
				lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
				ReignModMod.LOGGER.warn("Religion SQL sync failed: {}", lastError);
			} finally {
				RUNNING.set(false);
			}
		});
	}

	/**
	 * Writes caller-supplied counts for five religions under the given server id, which lets
	 * aggregation across several servers be exercised. Negative counts are clamped to 0, and each
	 * religion gets one placeholder domain name such as "<id>_order". Unlike syncNow, it does not
	 * require house data.
	 */
	public static void writeMockServerStats(String serverId, int atheism, int asceticism, int order, int chaos,
											int abundance) {
		if (!isEnabled()) {
			lastError = "SQL sync is disabled";
			return;
		}

		DatabaseSettings databaseSettings = readDatabaseSettings();
		if (databaseSettings.jdbcUrl().isBlank()) {
			lastError = "JDBC URL is empty";
			return;
		}
		if (!RUNNING.compareAndSet(false, true)) {
			return;
		}

		String normalizedServerId = normalizeServerId(serverId);
		// The stored name is the raw id, so "test server" is stored under id "test_server" with
		// the name "test server".
		String serverName = serverId;
		int staleHours = ReignCommonConfiguration.RELIGION_SQL_STALE_HOURS.get();
		EnumMap<Domain.Religion, LocalReligionStats> snapshot = new EnumMap<>(Domain.Religion.class);
		snapshot.put(Domain.Religion.NONE, new LocalReligionStats(Math.max(0, atheism),
				List.of(normalizedServerId + "_atheism")));
		snapshot.put(Domain.Religion.ASCETICISM, new LocalReligionStats(Math.max(0, asceticism),
				List.of(normalizedServerId + "_asceticism")));
		snapshot.put(Domain.Religion.ORDER, new LocalReligionStats(Math.max(0, order),
				List.of(normalizedServerId + "_order")));
		snapshot.put(Domain.Religion.CHAOS, new LocalReligionStats(Math.max(0, chaos),
				List.of(normalizedServerId + "_chaos")));
		snapshot.put(Domain.Religion.ABUNDANCE, new LocalReligionStats(Math.max(0, abundance),
				List.of(normalizedServerId + "_abundance")));

		CompletableFuture.runAsync(() -> {
			try (Connection connection = openConnection(databaseSettings)) {
				ensureTable(connection);
				writeLocalStats(connection, normalizedServerId, serverName, snapshot);
				cachedStats = readGlobalStats(connection, staleHours);
				ReligionLeadershipService.refreshCache(connection);
				lastError = "";
			} catch (Exception exception) {
				lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
				ReignModMod.LOGGER.warn("Religion SQL mock write failed: {}", lastError);
			} finally {
				RUNNING.set(false);
			}
		});
	}

	public static boolean isEnabled() {
		return ReignCommonConfiguration.RELIGION_SQL_SYNC_ENABLED.get();
	}

	/**
	 * True only when sync is enabled and the last read found at least one follower across all
	 * fresh rows.
	 */
	public static boolean hasGlobalStats() {
		return isEnabled() && cachedStats.available();
	}

	/**
	 * Returns null rather than 0 when no stats are available, so callers can tell "unknown" apart
	 * from "zero percent".
	 */
	public static Integer getGlobalSpreadPercent(Domain.Religion religion) {
		if (!hasGlobalStats()) {
			return null;
		}
		return cachedStats.getSpreadPercent(religion);
	}

	public static GlobalStats getCachedStats() {
		return cachedStats;
	}

	public static String getLastError() {
		return lastError;
	}

	/**
	 * Any exception during initialization becomes false plus a logged reason; nothing propagates
	 * to the event handler.
	 */
	public static boolean ensureHouseDataReady(MinecraftServer server) {
		if (server == null) {
			lastError = "Minecraft server is not ready";
			ReignModMod.LOGGER.warn("Religion SQL sync skipped: {}", lastError);
			return false;
		}
		try {
			ServerLevel overworld = server.m_129783_();
			if (overworld == null) {
				lastError = "Overworld is not ready";
				ReignModMod.LOGGER.warn("Religion SQL sync skipped: {}", lastError);
				return false;
			}
			HouseSavedData.initialize(overworld);
			return true;
		} catch (Exception exception) {
			lastError = "House data is not ready: " + exception.getMessage();
			ReignModMod.LOGGER.warn("Religion SQL sync skipped: {}", lastError);
			return false;
		}
	}

	/**
	 * Depends on getInstance throwing IllegalStateException before initialization. Other exception
	 * types are not caught here.
	 */
	public static boolean isHouseDataReady() {
		try {
			HouseSavedData.getInstance();
			return true;
		} catch (IllegalStateException exception) {
			lastError = "House data is not initialized yet";
			ReignModMod.LOGGER.warn("Religion SQL sync skipped: {}", lastError);
			return false;
		}
	}

	/**
	 * Every religion starts at zero with an empty list, so each one is written as a row even when
	 * it has no domains. A null religion counts as NONE. For example, two ORDER domains with 3 and
	 * 2 players give ORDER 5 followers and a two-name list.
	 */
	private static EnumMap<Domain.Religion, LocalReligionStats> collectLocalStats() {
		EnumMap<Domain.Religion, LocalReligionStats> result = new EnumMap<>(Domain.Religion.class);
		for (Domain.Religion religion : Domain.Religion.values()) {
			result.put(religion, new LocalReligionStats(0, new ArrayList<>()));
		}

		for (House house : HouseManager.getHouses()) {
			for (Domain domain : house.getDomains().values()) {
				if (domain == null || domain.isNull()) {
					continue;
				}
				Domain.Religion religion = domain.getReligion() == null ? Domain.Religion.NONE : domain.getReligion();
				LocalReligionStats stats = result.get(religion);
				stats.followers += domain.getPlayers().size();
				stats.domains.add(domain.getDomainTitle().getString());
			}
		}
		return result;
	}

	/**
	 * Loads the driver class first, then tries DriverManager. Only a "No suitable driver" failure
	 * falls through to creating the MySQL driver directly; any other SQLException is rethrown.
	 */
	static Connection openConnection(DatabaseSettings databaseSettings) throws Exception {
		tryLoadMysqlDriver();
		try {
			return DriverManager.getConnection(
					databaseSettings.jdbcUrl(),
					databaseSettings.username(),
					databaseSettings.password());
		} catch (SQLException exception) {
			if (!exception.getMessage().contains("No suitable driver")) {
				throw exception;
			}

			// DriverManager may not see the driver from the mod class loader, so connect through it directly
			Driver driver = (Driver) Class.forName("com.mysql.cj.jdbc.Driver")
					.getDeclaredConstructor()
					.newInstance();
			// Blank credentials are left out of the properties, so the driver uses whatever the
			// URL itself supplies.
			Properties properties = new Properties();
			if (!databaseSettings.username().isBlank()) {
				properties.setProperty("user", databaseSettings.username());
			}
			if (!databaseSettings.password().isBlank()) {
				properties.setProperty("password", databaseSettings.password());
			}

			Connection connection = driver.connect(databaseSettings.jdbcUrl(), properties);
			// Driver.connect returns null when it does not accept the URL, so the original
			// DriverManager error is rethrown.
			if (connection == null) {
				throw exception;
			}
			return connection;
		}
	}

	/**
	 * Fails before any connection attempt, wrapping the missing class in a message that names the
	 * classpath problem.
	 */
	private static void tryLoadMysqlDriver() throws ClassNotFoundException {
		try {
			Class.forName("com.mysql.cj.jdbc.Driver");
		} catch (ClassNotFoundException ignored) {
			throw new ClassNotFoundException("MySQL JDBC driver is not on the Minecraft runtime classpath", ignored);
		}
	}

	static DatabaseSettings readDatabaseSettings() {
		String jdbcUrl = emptyToBlank(ReignCommonConfiguration.RELIGION_SQL_JDBC_URL.get()).trim();
		String username = emptyToBlank(ReignCommonConfiguration.RELIGION_SQL_USERNAME.get());
		String password = emptyToBlank(ReignCommonConfiguration.RELIGION_SQL_PASSWORD.get());

		// Credentials embedded as user:password@host are moved out of the URL unless configured separately
		String prefix = "jdbc:mysql://";
		if (!jdbcUrl.startsWith(prefix)) {
			return new DatabaseSettings(jdbcUrl, username, password);
		}

		int authorityStart = prefix.length();
		int pathStart = jdbcUrl.indexOf('/', authorityStart);
		// Without a '/' after the host, the URL is used unchanged, even if it contains
		// credentials.
		if (pathStart < 0) {
			return new DatabaseSettings(jdbcUrl, username, password);
		}

		String authority = jdbcUrl.substring(authorityStart, pathStart);
		// lastIndexOf means a raw '@' inside the user info stays part of the credentials.
		// Splitting at the first ':' lets the password contain ':' characters.
		int userInfoEnd = authority.lastIndexOf('@');
		if (userInfoEnd < 0) {
			return new DatabaseSettings(jdbcUrl, username, password);
		}

		String userInfo = authority.substring(0, userInfoEnd);
		String host = authority.substring(userInfoEnd + 1);
		int separator = userInfo.indexOf(':');
		if (separator >= 0) {
			if (username.isBlank()) {
				username = decodeUrlPart(userInfo.substring(0, separator));
			}
			if (password.isBlank()) {
				password = decodeUrlPart(userInfo.substring(separator + 1));
			}
		} else if (username.isBlank()) {
			username = decodeUrlPart(userInfo);
		}

		return new DatabaseSettings(prefix + host + jdbcUrl.substring(pathStart), username, password);
	}

	/**
	 * URLDecoder also turns '+' into a space, so a literal plus in an embedded credential must be
	 * written as %2B.
	 */
	private static String decodeUrlPart(String value) {
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}

	private static String emptyToBlank(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Creates the table when it is missing, then tries to add server_name for tables made without
	 * it. The ALTER's SQLException is swallowed, whatever its cause.
	 */
	private static void ensureTable(Connection connection) throws Exception {
		try (Statement statement = connection.createStatement()) {
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
					+ "server_id VARCHAR(64) NOT NULL,"
					+ "server_name VARCHAR(128) NOT NULL DEFAULT '',"
					+ "religion VARCHAR(32) NOT NULL,"
					+ "followers INT NOT NULL DEFAULT 0,"
					+ "domains TEXT NOT NULL,"
					+ "updated_at BIGINT NOT NULL,"
					+ "PRIMARY KEY (server_id, religion)"
					+ ")");
			// Upgrades older tables; fails harmlessly when the column already exists
			try {
				statement.executeUpdate("ALTER TABLE " + TABLE_NAME
						+ " ADD COLUMN server_name VARCHAR(128) NOT NULL DEFAULT '' AFTER server_id");
			} catch (SQLException ignored) {
			}
		}
	}

	/**
	 * Sends every religion in one batch of upserts with a shared timestamp. Because of the primary
	 * key, repeat syncs overwrite this server's rows instead of adding new ones.
	 */
	private static void writeLocalStats(Connection connection, String serverId, String serverName,
										EnumMap<Domain.Religion, LocalReligionStats> snapshot) throws Exception {
		long now = Instant.now().toEpochMilli();
		String sql = "INSERT INTO " + TABLE_NAME
				+ " (server_id, server_name, religion, followers, domains, updated_at) VALUES (?, ?, ?, ?, ?, ?)"
				+ " ON DUPLICATE KEY UPDATE server_name = VALUES(server_name), followers = VALUES(followers),"
				+ " domains = VALUES(domains), updated_at = VALUES(updated_at)";
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (Map.Entry<Domain.Religion, LocalReligionStats> entry : snapshot.entrySet()) {
				statement.setString(1, serverId);
				statement.setString(2, serverName);
				statement.setString(3, entry.getKey().getId());
				statement.setInt(4, entry.getValue().followers);
				// Names are joined with ", " and read back by splitting on commas, so a name that
				// contains a comma comes back as separate entries.
				statement.setString(5, String.join(", ", entry.getValue().domains));
				statement.setLong(6, now);
				statement.addBatch();
			}
			statement.executeBatch();
		}
	}

	private static GlobalStats readGlobalStats(Connection connection, int staleHours) throws Exception {
		// With staleHours 24, rows older than 86,400,000 ms before now are ignored, which drops
		// servers that have stopped syncing.
		long minUpdatedAt = Instant.now().minusSeconds((long) staleHours * 3600L).toEpochMilli();
		EnumMap<Domain.Religion, Integer> followers = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, List<String>> domains = new EnumMap<>(Domain.Religion.class);
		Map<String, EnumMap<Domain.Religion, Integer>> byServer = new HashMap<>();
		Map<String, EnumMap<Domain.Religion, List<String>>> domainsByServer = new HashMap<>();
		Map<String, String> serverNames = new HashMap<>();
		long lastUpdatedAt = 0L;
		for (Domain.Religion religion : Domain.Religion.values()) {
			followers.put(religion, 0);
			domains.put(religion, new ArrayList<>());
		}

		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT server_id, server_name, religion, followers, domains, updated_at FROM " + TABLE_NAME
						+ " WHERE updated_at >= ?")) {
			statement.setLong(1, minUpdatedAt);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					Domain.Religion religion = Domain.Religion.byId(resultSet.getString("religion"));
					String serverId = resultSet.getString("server_id");
					String serverName = resultSet.getString("server_name");
					// Negative stored counts are clamped to 0 before they enter any total.
					int count = Math.max(0, resultSet.getInt("followers"));
					String domainList = resultSet.getString("domains");
					long updatedAt = resultSet.getLong("updated_at");
					followers.put(religion, followers.getOrDefault(religion, 0) + count);
					byServer.computeIfAbsent(serverId, id -> new EnumMap<>(Domain.Religion.class))
							.put(religion, count);
					// A blank server_name falls back to the server id.
					serverNames.put(serverId, serverName == null || serverName.isBlank() ? serverId : serverName);
					List<String> parsedDomains = splitDomainList(domainList);
					// emptyDomainLists fills every religion with an empty list, so
					// getServerDomains finds an entry even for religions this server has no row
					// for.
					domainsByServer.computeIfAbsent(serverId, id -> emptyDomainLists()).put(religion, parsedDomains);
					if (!parsedDomains.isEmpty()) {
						// Only religions with domains get a line in the global list, formatted as
						// "<server name>: a, b".
						domains.get(religion).add(displayServerName(serverNames, serverId)
								+ ": " + String.join(", ", parsedDomains));
					}
					lastUpdatedAt = Math.max(lastUpdatedAt, updatedAt);
				}
			}
		}

		// available is true only when the total is positive, so a table with rows but no followers
		// still reports no global stats.
		int totalFollowers = followers.values().stream().mapToInt(Integer::intValue).sum();
		return new GlobalStats(totalFollowers > 0, followers, domains, byServer, domainsByServer, serverNames,
				totalFollowers, lastUpdatedAt);
	}

	private static EnumMap<Domain.Religion, List<String>> emptyDomainLists() {
		EnumMap<Domain.Religion, List<String>> result = new EnumMap<>(Domain.Religion.class);
		for (Domain.Religion religion : Domain.Religion.values()) {
			result.put(religion, Collections.emptyList());
		}
		return result;
	}

	/**
	 * Null or blank input gives an immutable empty list. Otherwise the parts are split on commas
	 * and trimmed, and blank parts are dropped.
	 */
	private static List<String> splitDomainList(String value) {
		if (value == null || value.isBlank()) {
			return Collections.emptyList();
		}
		List<String> result = new ArrayList<>();
		for (String part : value.split(",")) {
			String trimmed = part.trim();
			if (!trimmed.isBlank()) {
				result.add(trimmed);
			}
		}
		return result;
	}

	/**
	 * Blank input becomes "server". Otherwise the value is trimmed and each character outside
	 * letters, digits, '_', '.' and '-' becomes '_', so " My Server! " becomes "My_Server_".
	 */
	private static String normalizeServerId(String value) {
		if (value == null || value.isBlank()) {
			return "server";
		}
		return value.trim().replaceAll("[^A-Za-z0-9_.-]", "_");
	}

	public static String getConfiguredServerId() {
		return normalizeServerId(ReignCommonConfiguration.RELIGION_SQL_SERVER_ID.get());
	}

	private static String getConfiguredServerName(String serverId) {
		String configured = ReignCommonConfiguration.RELIGION_SQL_SERVER_NAME.get();
		// The configured name is trimmed, and a blank name falls back to the normalized id.
		return configured == null || configured.isBlank() ? serverId : configured.trim();
	}

	private static String displayServerName(Map<String, String> serverNames, String serverId) {
		return serverNames.getOrDefault(serverId, serverId);
	}

	/**
	 * A mutable holder whose followers field collectLocalStats increments in place for each
	 * domain.
	 */
	private static final class LocalReligionStats {
		private int followers;
		private final List<String> domains;

		private LocalReligionStats(int followers, List<String> domains) {
			this.followers = followers;
			this.domains = domains;
		}
	}

	/**
	 * Holds the connection URL, with embedded credentials moved out into username and password
	 * when readDatabaseSettings found them.
	 */
	record DatabaseSettings(String jdbcUrl, String username, String password) {
	}

	/**
	 * followers and domains are totals across all servers. byServer, domainsByServer and
	 * serverNames are keyed by server id and cover only rows newer than the stale cutoff.
	 */
	public record GlobalStats(boolean available, EnumMap<Domain.Religion, Integer> followers,
							  EnumMap<Domain.Religion, List<String>> domains,
							  Map<String, EnumMap<Domain.Religion, Integer>> byServer,
							  Map<String, EnumMap<Domain.Religion, List<String>>> domainsByServer,
							  Map<String, String> serverNames,
							  int totalFollowers, long lastUpdatedAt) {
		/**
		 * The starting and disabled state: nothing is available, every map is empty, and all
		 * totals are zero.
		 */
		private static GlobalStats empty() {
			return new GlobalStats(false, new EnumMap<>(Domain.Religion.class), new EnumMap<>(Domain.Religion.class),
					Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), 0, 0L);
		}

		public int getFollowers(Domain.Religion religion) {
			return followers.getOrDefault(religion, 0);
		}

		public int getSpreadPercent(Domain.Religion religion) {
			// Rounded to the nearest whole percent: 1 of 3 followers gives 33 and 2 of 3 gives 67,
			// so the percentages need not add up to exactly 100.
			return totalFollowers <= 0 ? 0 : (int) Math.round(getFollowers(religion) * 100.0D / totalFollowers);
		}

		public List<String> getDomains(Domain.Religion religion) {
			return domains.getOrDefault(religion, Collections.emptyList());
		}

		public int getServerFollowers(String serverId, Domain.Religion religion) {
			// An unknown server id is looked up in a temporary empty map and yields 0.
			return byServer.getOrDefault(serverId, new EnumMap<>(Domain.Religion.class)).getOrDefault(religion, 0);
		}

		public int getServerTotalFollowers(String serverId) {
			return byServer.getOrDefault(serverId, new EnumMap<>(Domain.Religion.class)).values().stream()
					.mapToInt(Integer::intValue).sum();
		}

		/**
		 * Uses only that server's own followers as the denominator, so its percentages are
		 * independent of other servers.
		 */
		public int getServerSpreadPercent(String serverId, Domain.Religion religion) {
			int total = getServerTotalFollowers(serverId);
			return total <= 0 ? 0 : (int) Math.round(getServerFollowers(serverId, religion) * 100.0D / total);
		}

		public String getServerName(String serverId) {
			return serverNames.getOrDefault(serverId, serverId);
		}

		public List<String> getServerDomains(String serverId, Domain.Religion religion) {
			// An unknown server or religion gives an immutable empty list.
			return domainsByServer.getOrDefault(serverId, new EnumMap<>(Domain.Religion.class))
					.getOrDefault(religion, Collections.emptyList());
		}
	}
}
