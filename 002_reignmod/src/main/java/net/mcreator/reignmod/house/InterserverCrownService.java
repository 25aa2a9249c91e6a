/*
 * Sends and receives kingdom effects between servers through one shared SQL table. A king spends
 * one platinum coin to insert a row aimed at another server id. Each server, on start and whenever
 * syncNow is called, applies its own unapplied rows to the kingdom fund's disturbance and recounts
 * its unexpired rows. Database work runs off the server thread through CompletableFuture, and
 * anything touching players or the world is posted back to the server thread. The counts kept in
 * volatile fields feed getRoyalHouseInfluenceMultiplier, and the RUNNING flag lets only one sync
 * run at a time.
 */
package net.mcreator.reignmod.house;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.configuration.ReignCommonConfiguration;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Registers the static onServerStarted handler on the Forge event bus for this mod.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public final class InterserverCrownService {
	private static final String TABLE_NAME = "reign_kingdom_effects";
	/**
	 * The hour and millisecond durations are separate constants, both 48 hours (48 × 3,600,000 =
	 * 172,800,000 ms), so changing one means changing the other to keep the announced duration and
	 * the stored expiry in step.
	 */
	private static final int EFFECT_DURATION_HOURS = 48;
	private static final long EFFECT_DURATION_MS = 48L * 60L * 60L * 1000L;
	/**
	 * Set by syncNow's compareAndSet and cleared in its finally block.
	 */
	private static final AtomicBoolean RUNNING = new AtomicBoolean(false);

	/**
	 * Written by the async sync task and read from other threads, so they are volatile. They hold
	 * the result of the last successful count and are reset to zero when SQL is disabled or house
	 * data is not ready.
	 */
	private static volatile int activeCurseCount = 0;
	private static volatile int activePlatinumCount = 0;
	/**
	 * Empty after a successful send or sync, otherwise the exception's simple class name and
	 * message from the last failure.
	 */
	private static volatile String lastError = "";

	public enum EffectType {
		ACCURSED_MARK("accursed_mark"),
		PLATINUM_COIN("platinum_coin");

		private final String id;

		EffectType(String id) {
			this.id = id;
		}

		public String id() {
			return id;
		}

		/**
		 * An unknown or null id falls back to ACCURSED_MARK, so unrecognised effect_type values in
		 * the table are treated as curses both when applied and when counted.
		 */
		public static EffectType byId(String id) {
			for (EffectType type : values()) {
				if (type.id.equals(id))
					return type;
			}
			return ACCURSED_MARK;
		}
	}

	private InterserverCrownService() {
	}

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		// Syncs only once house data is ready, so the first application of pending effects has
		// saved data to work on.
		if (!ReligionSqlSyncService.ensureHouseDataReady(event.getServer()))
			return;
		syncNow();
	}

	public static void sendEffect(ServerPlayer king, String targetServerId, EffectType type) {
		if (!ReligionSqlSyncService.isEnabled()) {
			king.m_213846_(Component.m_237115_("translation.key.interserver_crown.sql_disabled").m_130940_(ChatFormatting.RED));
			return;
		}
		if (targetServerId == null || targetServerId.isBlank()) {
			king.m_213846_(Component.m_237115_("translation.key.interserver_crown.target_empty").m_130940_(ChatFormatting.RED));
			return;
		}

		// Settings are read on the calling thread and captured by the async task below.
		ReligionSqlSyncService.DatabaseSettings databaseSettings = ReligionSqlSyncService.readDatabaseSettings();
		if (databaseSettings.jdbcUrl().isBlank()) {
			king.m_213846_(Component.m_237115_("translation.key.interserver_crown.sql_empty").m_130940_(ChatFormatting.RED));
			return;
		}

		String sourceServerId = ReligionSqlSyncService.getConfiguredServerId();
		String sourceServerName = getConfiguredServerName(sourceServerId);
		// Example: " Main Server " is trimmed to "Main Server", the space becomes "_", and the
		// result is lowercased to "main_server".
		String target = normalizeServerId(targetServerId);
		EffectType selected = type == null ? EffectType.ACCURSED_MARK : type;
		// The normalized target is compared with the configured id as returned, so a king cannot
		// send an effect to their own server.
		if (sourceServerId.equals(target)) {
			king.m_213846_(Component.m_237115_("translation.key.interserver_crown.self_target").m_130940_(ChatFormatting.RED));
			return;
		}

		Item costItem = ReignModModItems.PLATINUM_COIN.get();
		if (king.m_150109_().m_18947_(costItem) < 1) {
			king.m_213846_(Component.m_237110_("translation.key.interserver_crown.no_item", Component.m_237115_(costItem.m_5524_())).m_130940_(ChatFormatting.RED));
			return;
		}
		// One coin is taken before the database work starts. Every later exit path (cooldown or
		// exception) gives it back, and only a successful insert keeps it.
		king.m_150109_().m_36022_(stack -> stack.m_41720_() == costItem, 1, king.f_36095_.m_39730_());

		// Runs off the server thread. Item refunds and chat messages are posted back to the server
		// thread because they change player state.
		CompletableFuture.runAsync(() -> {
			try (Connection connection = ReligionSqlSyncService.openConnection(databaseSettings)) {
				ensureTable(connection);
				long now = Instant.now().toEpochMilli();
				long cooldownHours = getCooldownHoursLeft(connection, sourceServerId, target, now);
				// Example: an earlier effect from this source to the same target that expires in
				// 90 minutes gives a 2-hour cooldown, so the coin is returned and nothing is
				// inserted.
				if (cooldownHours > 0L) {
					king.f_8924_.execute(() -> {
						ItemHandlerHelper.giveItemToPlayer(king, new ItemStack(costItem));
						king.m_213846_(Component.m_237110_("translation.key.interserver_crown.cooldown", target, cooldownHours).m_130940_(ChatFormatting.RED));
					});
					return;
				}

				long expiresAt = now + EFFECT_DURATION_MS;
				// applied_at starts at 0, which marks the row as pending for the target server's
				// next sync.
				String sql = "INSERT INTO " + TABLE_NAME
						+ " (source_server_id, source_server_name, target_server_id, effect_type, created_at, expires_at, applied_at) VALUES (?, ?, ?, ?, ?, ?, 0)";
				try (PreparedStatement statement = connection.prepareStatement(sql)) {
					statement.setString(1, sourceServerId);
					statement.setString(2, sourceServerName);
					statement.setString(3, target);
					statement.setString(4, selected.id());
					statement.setLong(5, now);
					statement.setLong(6, expiresAt);
					statement.executeUpdate();
				}
				lastError = "";
				king.f_8924_.execute(() -> {
					ReignEvents.onInterserverCrownEffectSent(king.m_5446_().getString(), sourceServerId, sourceServerName, target, selected, EFFECT_DURATION_HOURS);
					king.m_213846_(Component.m_237110_("translation.key.interserver_crown.sent", Component.m_237115_("translation.key.interserver_crown.effect." + selected.id()), target)
							.m_130940_(ChatFormatting.GREEN));
				});
			} catch (Exception exception) {
				// Stored so getLastError and the refund message show the same text.
				lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
				ReignModMod.LOGGER.warn("Interserver crown effect send failed: {}", lastError);
				king.f_8924_.execute(() -> {
					ItemHandlerHelper.giveItemToPlayer(king, new ItemStack(costItem));
					king.m_213846_(Component.m_237110_("translation.key.interserver_crown.error", lastError).m_130940_(ChatFormatting.RED));
				});
			}
		});
	}

	// Hours (rounded up) until the latest still-active effect from this source to the target expires; 0 if none.
	private static long getCooldownHoursLeft(Connection connection, String sourceServerId, String targetServerId, long now) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement("SELECT MAX(expires_at) AS expires_at FROM " + TABLE_NAME
				+ " WHERE source_server_id = ? AND target_server_id = ? AND expires_at > ?")) {
			statement.setString(1, sourceServerId);
			statement.setString(2, targetServerId);
			statement.setLong(3, now);
			try (ResultSet resultSet = statement.executeQuery()) {
				if (resultSet.next()) {
					long expiresAt = resultSet.getLong("expires_at");
					// With no matching rows MAX returns SQL NULL, which getLong reads as 0, so
					// this check fails and 0 is returned.
					if (expiresAt > now)
						return Math.max(1L, (long) Math.ceil((expiresAt - now) / 3_600_000D));
				}
			}
		}
		return 0L;
	}

	public static void syncNow() {
		// With SQL disabled the counts are cleared, so the influence multiplier falls back to 1.0.
		if (!ReligionSqlSyncService.isEnabled()) {
			activeCurseCount = 0;
			activePlatinumCount = 0;
			lastError = "";
			return;
		}
		if (!ReligionSqlSyncService.isHouseDataReady()) {
			activeCurseCount = 0;
			activePlatinumCount = 0;
			lastError = ReligionSqlSyncService.getLastError();
			return;
		}
		// If a sync is already in flight this call does nothing at all. There is no queued re-run.
		if (!RUNNING.compareAndSet(false, true))
			return;
		// The settings and this server's id are captured before going async, so the task uses the
		// values current at call time.
		ReligionSqlSyncService.DatabaseSettings databaseSettings = ReligionSqlSyncService.readDatabaseSettings();
		String targetServerId = ReligionSqlSyncService.getConfiguredServerId();
		CompletableFuture.runAsync(() -> {
			try (Connection connection = ReligionSqlSyncService.openConnection(databaseSettings)) {
				ensureTable(connection);
				applyPendingEffects(connection, targetServerId);
				readActiveEffects(connection, targetServerId);
				// Pending effects are applied before counting. The count covers every unexpired
				// row, so just-applied rows are included.
				lastError = "";
			} catch (Exception exception) {
				lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
				ReignModMod.LOGGER.warn("Interserver crown effect sync failed: {}", lastError);
			} finally {
				// Cleared even after an exception, otherwise every later sync would be skipped.
				RUNNING.set(false);
			}
		});
	}

	/**
	 * Only the current king's house is affected. Each active platinum effect adds 0.5 and each
	 * curse subtracts 0.5, clamped to [0.5, 1.5]. Example: 1 platinum and 0 curses gives 1.5, 0
	 * platinum and 2 curses gives 0.0, raised to 0.5, and 2 platinum with 1 curse gives 1.5.
	 */
	public static double getRoyalHouseInfluenceMultiplier(String lordUuid) {
		if (lordUuid == null || KingdomManager.getKingUUID() == null || !lordUuid.equals(KingdomManager.getKingUUID().toString()))
			return 1.0D;
		double multiplier = 1.0D + activePlatinumCount * 0.5D - activeCurseCount * 0.5D;
		return Math.max(0.5D, Math.min(1.5D, multiplier));
	}

	public static String getLastError() {
		return lastError;
	}

	private static void applyPendingEffects(Connection connection, String targetServerId) throws Exception {
		long now = Instant.now().toEpochMilli();
		// Selects rows aimed at this server that are still unexpired and not yet applied. A row
		// that expires before any sync picks it up is never applied.
		try (PreparedStatement statement = connection.prepareStatement("SELECT id, source_server_name, effect_type FROM " + TABLE_NAME
				+ " WHERE target_server_id = ? AND expires_at > ? AND applied_at = 0")) {
			statement.setString(1, targetServerId);
			statement.setLong(2, now);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					long id = resultSet.getLong("id");
					String sourceName = resultSet.getString("source_server_name");
					EffectType type = EffectType.byId(resultSet.getString("effect_type"));
					// Fund changes and the broadcast must happen on the server thread, so each
					// effect is queued there while this loop keeps running on the async thread.
					HouseSavedData.getServerInstance().m_7654_().execute(() -> applyFundEffect(sourceName, type));
					// Each row is marked right after its effect is handed to the server thread. Rows
					// keep applied_at = 0 until marked and are picked up again by the next sync.
					markApplied(connection, id, now);
				}
			}
		}
	}

	private static void applyFundEffect(String sourceName, EffectType type) {
		// Platinum lowers disturbance by 100, while a curse or any unrecognised type raises it by
		// 60. The fund info is then refreshed so it reflects the new value.
		if (type == EffectType.PLATINUM_COIN)
			KingdomManager.setSourceDisturbance(KingdomManager.getSourceDisturbance() - 100);
		else
			KingdomManager.setSourceDisturbance(KingdomManager.getSourceDisturbance() + 60);
		KingdomManager.updateFundInfo();
		if (HouseSavedData.getServerInstance() != null) {
			// A null or blank sender name is announced as "unknown". Platinum messages are aqua
			// and curses dark purple.
			HouseSavedData.getServerInstance().m_7654_().m_6846_().m_240416_(Component.m_237110_("translation.key.interserver_crown.received", sourceName == null || sourceName.isBlank() ? "unknown" : sourceName,
					Component.m_237115_("translation.key.interserver_crown.effect." + type.id())).m_130940_(type == EffectType.PLATINUM_COIN ? ChatFormatting.AQUA : ChatFormatting.DARK_PURPLE), false);
		}
	}

	/**
	 * Stores the sync's timestamp, which takes the row out of the applied_at = 0 filter used by
	 * applyPendingEffects.
	 */
	private static void markApplied(Connection connection, long id, long now) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement("UPDATE " + TABLE_NAME + " SET applied_at = ? WHERE id = ?")) {
			statement.setLong(1, now);
			statement.setLong(2, id);
			statement.executeUpdate();
		}
	}

	/**
	 * Counts every unexpired row aimed at this server, applied or not, grouped by effect type.
	 * Both fields are replaced only after the whole query succeeds, so a failure leaves the
	 * previous counts in place.
	 */
	private static void readActiveEffects(Connection connection, String targetServerId) throws Exception {
		long now = Instant.now().toEpochMilli();
		int curses = 0;
		int platinum = 0;
		try (PreparedStatement statement = connection.prepareStatement("SELECT effect_type, COUNT(*) AS amount FROM " + TABLE_NAME
				+ " WHERE target_server_id = ? AND expires_at > ? GROUP BY effect_type")) {
			statement.setString(1, targetServerId);
			statement.setLong(2, now);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					EffectType type = EffectType.byId(resultSet.getString("effect_type"));
					int amount = Math.max(0, resultSet.getInt("amount"));
					if (type == EffectType.PLATINUM_COIN)
						platinum += amount;
					else
						curses += amount;
				}
			}
		}
		activeCurseCount = curses;
		activePlatinumCount = platinum;
	}

	/**
	 * Called at the start of every send and sync. IF NOT EXISTS makes it a no-op once the table
	 * exists. The target_active index serves the apply and count queries, and source_target_active
	 * serves the cooldown query.
	 */
	private static void ensureTable(Connection connection) throws Exception {
		try (Statement statement = connection.createStatement()) {
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
					+ "id BIGINT NOT NULL AUTO_INCREMENT,"
					+ "source_server_id VARCHAR(64) NOT NULL,"
					+ "source_server_name VARCHAR(128) NOT NULL DEFAULT '',"
					+ "target_server_id VARCHAR(64) NOT NULL,"
					+ "effect_type VARCHAR(32) NOT NULL,"
					+ "created_at BIGINT NOT NULL,"
					+ "expires_at BIGINT NOT NULL,"
					+ "applied_at BIGINT NOT NULL DEFAULT 0,"
					+ "PRIMARY KEY (id),"
					+ "INDEX target_active (target_server_id, expires_at),"
					+ "INDEX source_recent (source_server_id, created_at),"
					+ "INDEX source_target_active (source_server_id, target_server_id, expires_at)"
					+ ")");
		}
	}

	private static String getConfiguredServerName(String serverId) {
		String configured = ReignCommonConfiguration.RELIGION_SQL_SERVER_NAME.get();
		// A blank or missing configured name falls back to the server id, so source_server_name is
		// never empty on insert.
		return configured != null && !configured.isBlank() ? configured.trim() : serverId;
	}

	private static String normalizeServerId(String value) {
		// A null or blank value becomes "server". Otherwise any character outside letters, digits,
		// "_", "." and "-" becomes "_", and the result is lowercased with the root locale.
		return value == null || value.isBlank() ? "server" : value.trim().replaceAll("[^A-Za-z0-9_.-]", "_").toLowerCase(Locale.ROOT);
	}
}
