/*
 * Runs server-wide religion leadership: elections, leaders, each religion's world zeal and leader
 * abilities, all stored in a set of SQL tables that several servers share through their
 * `server_id` columns. Player actions such as nominate, vote, activateAbility and addWorldZeal are
 * first checked against an in-memory `LeadershipCache`. They then write to SQL, mostly on a
 * background thread, and end with refreshCache. refreshCache expires leaders, settles elections,
 * rebuilds the cache and runs one-shot effects once per server. Gameplay code reads only the
 * volatile `cache` and `localActiveUntil` snapshots, and `lastError` holds the latest SQL failure.
 */
package net.mcreator.reignmod.house;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Server-side religion leader elections, shared ability state, and one-shot effects. */
@Mod.EventBusSubscriber(modid = "reign_mod")
public final class ReligionLeadershipService {
	/**
	 * Durations are epoch-millisecond spans: 30 days is 2,592,000,000 ms and 3 days is 259,200,000
	 * ms. They are added to `now()` and compared with the stored BIGINT timestamps.
	 */
	public static final long LEADER_TERM_MS = 30L * 24L * 60L * 60L * 1000L;
	public static final long VOTING_PERIOD_MS = 3L * 24L * 60L * 60L * 1000L;
	/**
	 * A leader whose `last_seen_at` is at least 604,800,000 ms (7 days) old is removed by
	 * expireLeaders, even if their term is still running.
	 */
	public static final long ABSENCE_LIMIT_MS = 7L * 24L * 60L * 60L * 1000L;

	/**
	 * Table names are joined straight into every SQL string; ensureTables defines their columns
	 * and primary keys.
	 */
	private static final String WORLD_ZEAL_TABLE = "reign_religion_world_zeal";
	private static final String LEADERS_TABLE = "reign_religion_leaders";
	private static final String ELECTIONS_TABLE = "reign_religion_elections";
	private static final String CANDIDATES_TABLE = "reign_religion_candidates";
	private static final String VOTES_TABLE = "reign_religion_votes";
	private static final String ABILITIES_TABLE = "reign_religion_abilities";
	private static final String LOCAL_ABILITIES_TABLE = "reign_religion_local_abilities";
	/**
	 * Holds one row per server and application id, so that each one-shot ability effect runs once
	 * on each server.
	 */
	private static final String APPLIED_TABLE = "reign_religion_applied_effects";

	/**
	 * refreshCache replaces this snapshot whole, and the volatile field lets game-thread readers
	 * see a snapshot built on a background thread. addWorldZeal and activateAbility also change
	 * the maps of the current snapshot in place until the next refresh replaces it.
	 */
	private static volatile LeadershipCache cache = LeadershipCache.empty();
	/**
	 * Holds abilities active only on this server, read from the local-abilities table filtered by
	 * the configured server id. It is used by isLocalAbilityActive, not by isAbilityActive.
	 */
	private static volatile EnumMap<Domain.Religion, Map<String, Long>> localActiveUntil = emptyActiveMap();
	/**
	 * Set to the exception class and message whenever an SQL step fails, and reset to empty only
	 * after a full refreshCache succeeds.
	 */
	private static volatile String lastError = "";

	private ReligionLeadershipService() {
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Only server-side players are synced, since the leader flags live in the server's player
		// capability.
		if (event.getEntity() instanceof ServerPlayer serverPlayer)
			syncLeaderStatus(serverPlayer);
	}

	/**
	 * The order matters. Tables are created first so a fresh database does not fail the queries.
	 * Expired leaders are removed, with new elections started, before elections are settled. The
	 * cache is read only after those writes so it reflects them, and one-shot effects run last.
	 * Any SQLException leaves `lastError` as it was and goes to the caller.
	 */
	public static void refreshCache(Connection connection) throws SQLException {
		ensureTables(connection);
		long now = now();
		expireLeaders(connection, now);
		electMissingLeaders(connection, now);
		cache = readCache(connection, now);
		localActiveUntil = readLocalActive(connection, now);
		applyPendingLocalEffects(connection, now);
		lastError = "";
	}

	/**
	 * The amount is added to the cached total at once, so getters see it before the database round
	 * trip. Null, NONE and non-positive amounts are ignored. With SQL sync off, only the cache
	 * changes.
	 */
	public static void addWorldZeal(Domain.Religion religion, double amount) {
		if (religion == null || religion == Domain.Religion.NONE || amount <= 0)
			return;
		cache.worldZeal.merge(religion, amount, Double::sum);
		if (!ReligionSqlSyncService.isEnabled())
			return;
		// This path opens its own connection instead of using runSqlAsync, so with sync disabled
		// it returns above without setting `lastError`.
		CompletableFuture.runAsync(() -> {
			try (Connection connection = ReligionSqlSyncService.openConnection(ReligionSqlSyncService.readDatabaseSettings())) {
				ensureTables(connection);
				// Upsert: the first call for a religion inserts the amount, and later calls add to
				// the stored total. For example, a stored 120 plus 30 gives 150.
				try (PreparedStatement statement = connection.prepareStatement(
						"INSERT INTO " + WORLD_ZEAL_TABLE + " (religion, zeal) VALUES (?, ?) "
								+ "ON DUPLICATE KEY UPDATE zeal = zeal + VALUES(zeal)")) {
					statement.setString(1, religion.getId());
					statement.setDouble(2, amount);
					statement.executeUpdate();
				}
				// The rebuilt cache takes the database total, which includes zeal added by other
				// servers, in place of the local running sum.
				refreshCache(connection);
			} catch (Exception exception) {
				lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
				ReignModMod.LOGGER.warn("Religion leadership zeal update failed: {}", lastError);
			}
		});
	}

	public static boolean isAbilityActive(Domain.Religion religion, Ability ability) {
		if (religion == null || ability == null)
			return false;
		// A missing entry defaults to 0, so it counts as inactive. Expiry is checked against the
		// current time, so an ability stops counting at its end even before the next refresh.
		return cache.activeUntil.getOrDefault(religion, Collections.emptyMap()).getOrDefault(ability.id, 0L) > now();
	}

	public static boolean canAsceticIgnoreSins(Player player) {
		// The global pilgrimage ability must be active, and the player must also pass the
		// `m_21023_` check with the mod's source effect.
		return player != null && isAbilityActive(Domain.Religion.ASCETICISM, Ability.ASCETIC_PILGRIMAGE)
				&& player.m_21023_(ReignModModMobEffects.SOURCE_EFFECT.get());
	}

	public static boolean isCrownCreationBlocked() {
		// Uses the per-server map, so the truce blocks crown creation only on the server where the
		// leader cast it.
		return isLocalAbilityActive(Ability.ORDER_CROWN_TRUCE);
	}

	public static boolean isOrderDomainUpkeepFree(Domain domain) {
		// Only domains whose own religion is ORDER are exempt, and only while the ORDER tithe
		// ability is active on any server.
		return domain != null && !domain.isNull() && domain.getReligion() == Domain.Religion.ORDER
				&& isAbilityActive(Domain.Religion.ORDER, Ability.ORDER_TITHE_PEACE);
	}

	public static boolean isAbundanceFeastActive() {
		return isAbilityActive(Domain.Religion.ABUNDANCE, Ability.ABUNDANCE_FEAST);
	}

	public static boolean isAbundanceWorkCoinMonopolyActive() {
		return isAbilityActive(Domain.Religion.ABUNDANCE, Ability.ABUNDANCE_MONOPOLY);
	}

	public static boolean isAbundanceGluttonyActive() {
		return isAbilityActive(Domain.Religion.ABUNDANCE, Ability.ABUNDANCE_GLUTTONY);
	}

	public static boolean isChaosBlackMarkChanceDoubled() {
		// Doomsday turns on all three chaos boosts at once: this one, the black-mark power check
		// and the sword-quest multiplier.
		return isAbilityActive(Domain.Religion.CHAOS, Ability.CHAOS_SWORD_STORM)
				|| isAbilityActive(Domain.Religion.CHAOS, Ability.CHAOS_DOOMSDAY);
	}

	public static boolean isChaosBlackMarkPowerDoubled() {
		return isAbilityActive(Domain.Religion.CHAOS, Ability.CHAOS_DARK_NIGHT)
				|| isAbilityActive(Domain.Religion.CHAOS, Ability.CHAOS_DOOMSDAY);
	}

	public static double getChaosSwordQuestChanceMultiplier() {
		// The result is either 3.0 or 1.0; the two chaos abilities do not stack.
		return isAbilityActive(Domain.Religion.CHAOS, Ability.CHAOS_NAMELESS)
				|| isAbilityActive(Domain.Religion.CHAOS, Ability.CHAOS_DOOMSDAY) ? 3.0D : 1.0D;
	}

	public static double getAsceticNeedReductionPerDomain() {
		// Great fast doubles the per-domain reduction from 0.10 to 0.20; the cap below rises from
		// 0.50 to 0.90 under the same ability.
		return isAbilityActive(Domain.Religion.ASCETICISM, Ability.ASCETIC_GREAT_FAST) ? 0.20D : 0.10D;
	}

	public static double getAsceticNeedReductionCap() {
		return isAbilityActive(Domain.Religion.ASCETICISM, Ability.ASCETIC_GREAT_FAST) ? 0.90D : 0.50D;
	}

	public static int getAsceticExperiencePerSpreadPercent() {
		// Patience doubles both the experience per spread percent (16 to 32) and the cap below
		// (480 to 960).
		return isAbilityActive(Domain.Religion.ASCETICISM, Ability.ASCETIC_PATIENCE) ? 32 : 16;
	}

	public static int getAsceticExperienceCap() {
		return isAbilityActive(Domain.Religion.ASCETICISM, Ability.ASCETIC_PATIENCE) ? 960 : 480;
	}

	/**
	 * Reconciles a player's leader status with the cached leader table. A leader who has joined a
	 * house loses the office: the row is deleted in the background, a new election starts, and the
	 * local result is cleared at once so the capability already shows non-leader. A free leader
	 * gets `last_seen_at` refreshed, which keeps the absence limit from expiring them. The
	 * capability, the name prefixes and an election notice are then updated.
	 */
	public static void syncLeaderStatus(ServerPlayer player) {
		if (player == null)
			return;
		LeaderEntry leader = getLeaderByPlayer(player.m_20149_());
		if (leader != null && !isFreePlayer(player)) {
			vacateLeader(leader.religion(), player.m_20149_(), "joined_house");
			leader = null;
		} else if (leader != null) {
			updateLeaderSeen(leader.religion(), player);
		}
		// The lambda below needs an effectively final copy of `leader`, which was reassigned
		// above.
		LeaderEntry finalLeader = leader;
		player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			ReignModModVariables.PlayerVariables variables = (ReignModModVariables.PlayerVariables) capability;
			variables.religion_leader = finalLeader != null;
			// An empty id marks a non-leader.
			variables.religion_leader_religion = finalLeader == null ? "" : finalLeader.religion().getId();
			variables.syncPlayerVariables(player);
		});
		HouseManager.playerPrefixSynchronize(player);
		HouseManager.allPlayersPrefixPacketSend();
		notifyRelevantElection(player);
	}

	/**
	 * Sends nothing when no cached election is running. Players without a house, or without a
	 * religious domain, get the general notice. Domain holders hear only about their own
	 * religion's election and get no message otherwise.
	 */
	private static void notifyRelevantElection(ServerPlayer player) {
		if (cache.elections.isEmpty())
			return;
		House house = HouseManager.getPlayerHouse(player);
		if (house == null || house.isNull()) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.elections_running")
					.m_130940_(ChatFormatting.GOLD));
			return;
		}
		Domain domain = HouseManager.getPlayerDomain(player);
		if (domain == null || domain.isNull() || domain.getReligion() == Domain.Religion.NONE) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.elections_running")
					.m_130940_(ChatFormatting.GOLD));
			return;
		}
		if (cache.elections.containsKey(domain.getReligion()))
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.own_election_running")
					.m_130940_(ChatFormatting.GOLD));
	}

	public static boolean isCurrentLeader(ServerPlayer player) {
		// Reads the cache, so a leader removed in the database by another server still counts
		// until the next refresh.
		return player != null && getLeaderByPlayer(player.m_20149_()) != null;
	}

	public static Domain.Religion getLeaderReligion(ServerPlayer player) {
		LeaderEntry leader = player == null ? null : getLeaderByPlayer(player.m_20149_());
		return leader == null ? Domain.Religion.NONE : leader.religion();
	}

	/**
	 * Checks run in this order: the player has no house, holds the cost item, an election is
	 * active for the religion, and the player is not already a candidate in any active election.
	 * The SQL here runs on the calling thread, not in the background. refreshElectionState runs
	 * first, so an election that has just ended is settled before the active check.
	 */
	public static void nominate(ServerPlayer player, Domain.Religion religion) {
		if (player == null || religion == null || religion == Domain.Religion.NONE)
			return;
		if (!isFreePlayer(player)) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.free_required")
					.m_130940_(ChatFormatting.RED));
			return;
		}
		if (!hasRequiredNominationItem(player, religion)) {
			player.m_213846_(Component.m_237110_("translation.key.religion_leader.nomination_cost",
					nominationCostName(religion)).m_130940_(ChatFormatting.RED));
			return;
		}
		try (Connection connection = ReligionSqlSyncService.openConnection(ReligionSqlSyncService.readDatabaseSettings())) {
			ensureTables(connection);
			refreshElectionState(connection, now());
			if (!isElectionActive(connection, religion, now())) {
				player.m_213846_(Component.m_237115_("translation.key.religion_leader.no_active_election")
						.m_130940_(ChatFormatting.RED));
				return;
			}
			if (isCandidateInActiveElection(connection, player.m_20149_(), now())) {
				player.m_213846_(Component.m_237115_("translation.key.religion_leader.already_candidate")
						.m_130940_(ChatFormatting.RED));
				return;
			}
			// On a repeat insert only the name and server id change, so the original `created_at`
			// stays. findVoteWinner uses it to break ties in favour of the earlier nomination.
			try (PreparedStatement statement = connection.prepareStatement(
					"INSERT INTO " + CANDIDATES_TABLE + " (religion, candidate_uuid, candidate_name, server_id, created_at) "
							+ "VALUES (?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE candidate_name = VALUES(candidate_name), "
							+ "server_id = VALUES(server_id)")) {
				statement.setString(1, religion.getId());
				statement.setString(2, player.m_20149_());
				statement.setString(3, player.m_36316_().getName());
				statement.setString(4, ReligionSqlSyncService.getConfiguredServerId());
				statement.setLong(5, now());
				statement.executeUpdate();
			}
			// The cost item is taken once the candidate row is written.
			consumeNominationItem(player, religion);
			// Refreshing makes the new candidate visible in the cache, where vote looks candidates
			// up by name.
			refreshCache(connection);
			player.m_213846_(Component.m_237110_("translation.key.religion_leader.nominated",
					religionName(religion)).m_130940_(ChatFormatting.GREEN));
		} catch (Exception exception) {
			lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
			player.m_213846_(Component.m_237110_("translation.key.domain_religion.command_sql_error",
					lastError).m_130940_(ChatFormatting.RED));
			ReignModMod.LOGGER.warn("Religion leadership nomination failed: {}", lastError);
		}
	}

	/**
	 * Only the knight of a domain that has a religion may vote, and only in that religion's
	 * election. The election and the candidate are checked against the cache, not the database.
	 * The confirmation is sent as soon as the write is queued and does not wait for it.
	 */
	public static void vote(ServerPlayer player, String candidateName) {
		if (player == null || candidateName == null || candidateName.isBlank())
			return;
		Domain domain = HouseManager.getPlayerDomain(player);
		if (domain == null || domain.isNull() || domain.getReligion() == Domain.Religion.NONE
				|| !player.m_20149_().equals(domain.getKnightUUID())) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.domain_owner_required")
					.m_130940_(ChatFormatting.RED));
			return;
		}
		Domain.Religion religion = domain.getReligion();
		if (!cache.elections.containsKey(religion)) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.no_active_election")
					.m_130940_(ChatFormatting.RED));
			return;
		}
		CandidateEntry candidate = cache.findCandidate(religion, candidateName);
		if (candidate == null) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.candidate_not_found")
					.m_130940_(ChatFormatting.RED));
			return;
		}
		runSqlAsync(connection -> {
			ensureTables(connection);
			try (PreparedStatement statement = connection.prepareStatement(
					"INSERT INTO " + VOTES_TABLE + " (religion, domain_key, voter_uuid, candidate_uuid, server_id, updated_at) "
							+ "VALUES (?, ?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE voter_uuid = VALUES(voter_uuid), "
							+ "candidate_uuid = VALUES(candidate_uuid), server_id = VALUES(server_id), updated_at = VALUES(updated_at)")) {
				statement.setString(1, religion.getId());
				// The domain key is the server id, ":" and the knight's UUID, for example
				// "srvA:1234…". With the primary key (religion, domain_key), each domain holds one
				// vote per religion, and voting again replaces the chosen candidate.
				statement.setString(2, ReligionSqlSyncService.getConfiguredServerId() + ":" + domain.getKnightUUID());
					statement.setString(3, player.m_20149_());
					statement.setString(4, candidate.uuid());
					statement.setString(5, ReligionSqlSyncService.getConfiguredServerId());
					statement.setLong(6, now());
					statement.executeUpdate();
				}
			refreshCache(connection);
		});
			player.m_213846_(Component.m_237110_("translation.key.religion_leader.voted",
					candidate.name()).m_130940_(ChatFormatting.GREEN));
	}

	public static void clearVotesForDomain(Domain domain) {
		if (domain == null || domain.isNull())
			return;
		// Built the same way as in vote. The delete filters only on `domain_key`, so it removes
		// this domain's vote in every religion.
		String domainKey = ReligionSqlSyncService.getConfiguredServerId() + ":" + domain.getKnightUUID();
		runSqlAsync(connection -> {
			ensureTables(connection);
			try (PreparedStatement statement = connection.prepareStatement("DELETE FROM " + VOTES_TABLE + " WHERE domain_key = ?")) {
				statement.setString(1, domainKey);
				statement.executeUpdate();
			}
			refreshCache(connection);
		});
	}

	/**
	 * getLeaderReligion returns NONE for non-leaders, so an unknown id, a non-leader or another
	 * religion's ability all get the same refusal. Cooldown is checked before zeal. The cache is
	 * charged at once, and the database spend, ability row and per-server row follow in the
	 * background.
	 */
	public static void activateAbility(ServerPlayer player, String abilityId) {
		if (player == null || abilityId == null)
			return;
		Domain.Religion religion = getLeaderReligion(player);
		Ability ability = Ability.byId(abilityId);
		if (ability == null || ability.religion != religion || religion == Domain.Religion.NONE) {
			player.m_213846_(Component.m_237115_("translation.key.religion_leader.not_leader")
					.m_130940_(ChatFormatting.RED));
			return;
		}
		long now = now();
		double zeal = cache.worldZeal.getOrDefault(religion, 0.0D);
		long cooldownUntil = cache.cooldownUntil.getOrDefault(religion, Collections.emptyMap()).getOrDefault(ability.id, 0L);
		if (cooldownUntil > now) {
			player.m_213846_(Component.m_237110_("translation.key.religion_leader.cooldown",
					hoursLeft(cooldownUntil)).m_130940_(ChatFormatting.RED));
			return;
		}
		if (zeal < ability.cost) {
			player.m_213846_(Component.m_237110_("translation.key.religion_leader.no_zeal",
					Math.round(zeal), ability.cost).m_130940_(ChatFormatting.RED));
			return;
		}
		// The cached cooldown and zeal are updated at once, so a repeat call before the next
		// refresh is refused.
		cache.cooldownUntil.computeIfAbsent(religion, key -> new HashMap<>())
				.put(ability.id, now + ability.cooldownHours * 60L * 60L * 1000L);
		// Floored at zero: 2,500 zeal minus a cost of 2,000 leaves 500.
		cache.worldZeal.put(religion, Math.max(0.0D, zeal - ability.cost));
		// Doomsday's local part runs immediately on the casting server. Its shared disturbance
		// effect comes later through applyPendingLocalEffects, because the ability is flagged
		// once-per-server.
		if (ability == Ability.CHAOS_DOOMSDAY)
			applyLocalDoomsdayOriginEffect();
		runSqlAsync(connection -> {
			ensureTables(connection);
			if (ability == Ability.ASCETIC_PUNISH_LUXURY)
				punishLuxury(connection);
			// Subtracts from the stored database value, not the cached one, and GREATEST keeps it
			// from going below zero as the cache does.
			try (PreparedStatement spend = connection.prepareStatement(
					"UPDATE " + WORLD_ZEAL_TABLE + " SET zeal = GREATEST(0, zeal - ?) WHERE religion = ?")) {
				spend.setDouble(1, ability.cost);
				spend.setString(2, religion.getId());
				spend.executeUpdate();
			}
				// Duration and cooldown both start now. For the crown truce, 24 active hours give
				// now + 86,400,000 ms, and 72 cooldown hours give now + 259,200,000 ms.
				try (PreparedStatement statement = connection.prepareStatement(
						"INSERT INTO " + ABILITIES_TABLE + " (religion, ability_id, active_until, cooldown_until) VALUES (?, ?, ?, ?) "
								+ "ON DUPLICATE KEY UPDATE active_until = VALUES(active_until), cooldown_until = VALUES(cooldown_until)")) {
					statement.setString(1, religion.getId());
					statement.setString(2, ability.id);
					statement.setLong(3, now + ability.durationHours * 60L * 60L * 1000L);
					statement.setLong(4, now + ability.cooldownHours * 60L * 60L * 1000L);
					statement.executeUpdate();
				}
			// These abilities also get a row keyed by this server's id, so their local checks hold
			// only here.
			if (isOriginOnlyAbility(ability))
				activateOriginOnlyAbility(connection, ability, now);
			// The refresh also runs applyPendingLocalEffects, which picks up the new ability row
			// if it is flagged once-per-server.
			refreshCache(connection);
		});
		player.m_213846_(Component.m_237110_("translation.key.religion_leader.ability_started",
				ability.title).m_130940_(ChatFormatting.GOLD));
	}

	public static LeadershipCache getCache() {
		return cache;
	}

	public static String getLastError() {
		return lastError;
	}

	private static boolean isFreePlayer(ServerPlayer player) {
		// A player counts as free when they have no house or a null house.
		House house = HouseManager.getPlayerHouse(player);
		return house == null || house.isNull();
	}

	private static LeaderEntry getLeaderByPlayer(String uuid) {
		// Scans at most one leader per religion and returns the first whose UUID matches.
		for (LeaderEntry leader : cache.leaders.values()) {
			if (leader.uuid().equals(uuid))
				return leader;
		}
		return null;
	}

	/**
	 * The WHERE clause also matches the UUID, so a late update for a replaced leader changes
	 * nothing. The current name and server id are stored along with the time.
	 */
	private static void updateLeaderSeen(Domain.Religion religion, ServerPlayer player) {
		runSqlAsync(connection -> {
			ensureTables(connection);
			try (PreparedStatement statement = connection.prepareStatement(
					"UPDATE " + LEADERS_TABLE + " SET last_seen_at = ?, leader_name = ?, leader_server_id = ? WHERE religion = ? AND leader_uuid = ?")) {
				statement.setLong(1, now());
				statement.setString(2, player.m_36316_().getName());
				statement.setString(3, ReligionSqlSyncService.getConfiguredServerId());
				statement.setString(4, religion.getId());
				statement.setString(5, player.m_20149_());
				statement.executeUpdate();
			}
			refreshCache(connection);
		});
	}

	/**
	 * Deletes the row only if that UUID still holds the office, but starts a fresh election either
	 * way. The reason is used only in the log.
	 */
	private static void vacateLeader(Domain.Religion religion, String uuid, String reason) {
		runSqlAsync(connection -> {
			ensureTables(connection);
			try (PreparedStatement statement = connection.prepareStatement(
					"DELETE FROM " + LEADERS_TABLE + " WHERE religion = ? AND leader_uuid = ?")) {
				statement.setString(1, religion.getId());
				statement.setString(2, uuid);
				statement.executeUpdate();
			}
			startElection(connection, religion, now());
			refreshCache(connection);
			ReignModMod.LOGGER.info("Religion leader for {} vacated: {}", religion.getId(), reason);
		});
	}

	/**
	 * Select and delete use the same condition and parameters, so the religions collected are the
	 * ones whose rows get removed. A leader is expired by the end of the term or by absence: last
	 * seen 8 days ago falls under the 7-day limit. The EnumMap acts as a set of religions, and
	 * each gets a new election after the delete.
	 */
	private static void expireLeaders(Connection connection, long now) throws SQLException {
		EnumMap<Domain.Religion, Boolean> expired = new EnumMap<>(Domain.Religion.class);
		try (PreparedStatement select = connection.prepareStatement(
				"SELECT religion FROM " + LEADERS_TABLE + " WHERE elected_until <= ? OR last_seen_at <= ?")) {
			select.setLong(1, now);
			select.setLong(2, now - ABSENCE_LIMIT_MS);
			try (ResultSet resultSet = select.executeQuery()) {
				while (resultSet.next())
					expired.put(Domain.Religion.byId(resultSet.getString("religion")), true);
			}
		}
		try (PreparedStatement statement = connection.prepareStatement(
				"DELETE FROM " + LEADERS_TABLE + " WHERE elected_until <= ? OR last_seen_at <= ?")) {
			statement.setLong(1, now);
			statement.setLong(2, now - ABSENCE_LIMIT_MS);
			statement.executeUpdate();
		}
		for (Domain.Religion religion : expired.keySet())
			startElection(connection, religion, now);
	}

	private static void electMissingLeaders(Connection connection, long now) throws SQLException {
		refreshElectionState(connection, now);
	}

	/**
	 * For each of the four election religions without a leader: if there is no election row, one
	 * starts; if the election is still running, it is left alone; if it has ended, it is settled.
	 * A winner with at least one vote becomes leader for LEADER_TERM_MS. With no winner, a new
	 * voting period starts.
	 */
	private static void refreshElectionState(Connection connection, long now) throws SQLException {
		for (Domain.Religion religion : electionReligions()) {
			if (hasLeader(connection, religion))
				continue;
			ElectionEntry election = getElection(connection, religion);
			if (election == null) {
				startElection(connection, religion, now);
				continue;
			}
			if (election.endsAt() > now)
				continue;
			// The winner must be read before clearElectionData deletes the candidates and votes it
			// is counted from.
			CandidateEntry winner = findVoteWinner(connection, religion);
			clearElectionData(connection, religion);
			if (winner != null) {
				// REPLACE on the religion primary key overwrites any leader row. Setting
				// `last_seen_at` to now starts the absence count from the election.
				try (PreparedStatement statement = connection.prepareStatement(
						"REPLACE INTO " + LEADERS_TABLE + " (religion, leader_uuid, leader_name, leader_server_id, elected_at, elected_until, last_seen_at) "
								+ "VALUES (?, ?, ?, ?, ?, ?, ?)")) {
					statement.setString(1, religion.getId());
					statement.setString(2, winner.uuid());
					statement.setString(3, winner.name());
					statement.setString(4, winner.serverId());
					statement.setLong(5, now);
					statement.setLong(6, now + LEADER_TERM_MS);
					statement.setLong(7, now);
					statement.executeUpdate();
				}
			} else {
				startElection(connection, religion, now);
			}
		}
	}

	private static boolean hasLeader(Connection connection, Domain.Religion religion) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT 1 FROM " + LEADERS_TABLE + " WHERE religion = ? LIMIT 1")) {
			statement.setString(1, religion.getId());
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next();
			}
		}
	}

	/**
	 * Counting starts from the candidates table, so votes for a removed candidate are ignored, and
	 * the LEFT JOIN keeps candidates with no votes at 0. The highest count wins, and ties go to
	 * the earliest `created_at`. For example, A with 2 votes and B with 2 votes but nominated
	 * earlier gives B. A top row with 0 votes returns null, so an election with no votes picks
	 * nobody.
	 */
	private static CandidateEntry findVoteWinner(Connection connection, Domain.Religion religion) throws SQLException {
		String sql = "SELECT c.candidate_uuid, c.candidate_name, c.server_id, COUNT(v.domain_key) AS votes "
				+ "FROM " + CANDIDATES_TABLE + " c LEFT JOIN " + VOTES_TABLE + " v ON c.religion = v.religion "
				+ "AND c.candidate_uuid = v.candidate_uuid WHERE c.religion = ? "
				+ "GROUP BY c.candidate_uuid, c.candidate_name, c.server_id "
				+ "ORDER BY votes DESC, c.created_at ASC LIMIT 1";
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, religion.getId());
			try (ResultSet resultSet = statement.executeQuery()) {
				if (resultSet.next() && resultSet.getInt("votes") > 0)
					return new CandidateEntry(religion, resultSet.getString("candidate_uuid"),
							resultSet.getString("candidate_name"), resultSet.getString("server_id"));
			}
		}
		return null;
	}

	private static ElectionEntry getElection(Connection connection, Domain.Religion religion) throws SQLException {
		// The religion is the primary key, so there is at most one row.
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT started_at, ends_at FROM " + ELECTIONS_TABLE + " WHERE religion = ?")) {
			statement.setString(1, religion.getId());
			try (ResultSet resultSet = statement.executeQuery()) {
				if (resultSet.next())
					return new ElectionEntry(religion, resultSet.getLong("started_at"), resultSet.getLong("ends_at"));
			}
		}
		return null;
	}

	private static boolean isElectionActive(Connection connection, Domain.Religion religion, long now) throws SQLException {
		ElectionEntry election = getElection(connection, religion);
		// An election whose end equals now is already over.
		return election != null && election.endsAt() > now;
	}

	private static boolean isCandidateInActiveElection(Connection connection, String uuid, long now) throws SQLException {
		// Matches across every religion, so a player can stand in only one running election at a
		// time.
		String sql = "SELECT 1 FROM " + CANDIDATES_TABLE + " c INNER JOIN " + ELECTIONS_TABLE + " e ON c.religion = e.religion "
				+ "WHERE c.candidate_uuid = ? AND e.ends_at > ? LIMIT 1";
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, uuid);
			statement.setLong(2, now);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next();
			}
		}
	}

	/**
	 * Wipes the religion's old candidates, votes and election row before writing a new election
	 * that runs VOTING_PERIOD_MS from now. The broadcast does nothing when no server instance is
	 * available.
	 */
	private static void startElection(Connection connection, Domain.Religion religion, long now) throws SQLException {
		clearElectionData(connection, religion);
		try (PreparedStatement statement = connection.prepareStatement(
				"INSERT INTO " + ELECTIONS_TABLE + " (religion, started_at, ends_at) VALUES (?, ?, ?) "
						+ "ON DUPLICATE KEY UPDATE started_at = VALUES(started_at), ends_at = VALUES(ends_at)")) {
			statement.setString(1, religion.getId());
			statement.setLong(2, now);
			statement.setLong(3, now + VOTING_PERIOD_MS);
			statement.executeUpdate();
		}
		broadcast(Component.m_237110_("translation.key.religion_leader.election_started", religionName(religion))
				.m_130940_(ChatFormatting.GOLD));
	}

	/**
	 * Removes all three kinds of election data for one religion; startElection and the end of an
	 * election both rely on it.
	 */
	private static void clearElectionData(Connection connection, Domain.Religion religion) throws SQLException {
		try (PreparedStatement candidates = connection.prepareStatement("DELETE FROM " + CANDIDATES_TABLE + " WHERE religion = ?")) {
			candidates.setString(1, religion.getId());
			candidates.executeUpdate();
		}
		try (PreparedStatement votes = connection.prepareStatement("DELETE FROM " + VOTES_TABLE + " WHERE religion = ?")) {
			votes.setString(1, religion.getId());
			votes.executeUpdate();
		}
		try (PreparedStatement elections = connection.prepareStatement("DELETE FROM " + ELECTIONS_TABLE + " WHERE religion = ?")) {
			elections.setString(1, religion.getId());
			elections.executeUpdate();
		}
	}

	/**
	 * Every religion is filled in with 0 zeal and empty maps so callers can use `get(religion)`
	 * without null checks. Leaders and elections stay empty unless rows exist. Zeal below 0 is
	 * read as 0. Only elections still running are kept, so one that has ended but is not yet
	 * settled is hidden. Candidates are not filtered by election. Votes are counted per candidate.
	 * Ability rows are split into active and cooldown maps, and each is kept only if its time is
	 * still ahead.
	 */
	private static LeadershipCache readCache(Connection connection, long now) throws SQLException {
		EnumMap<Domain.Religion, Double> worldZeal = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, LeaderEntry> leaders = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, ElectionEntry> elections = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, Map<String, CandidateEntry>> candidates = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, Map<String, Integer>> votes = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, Map<String, Long>> activeUntil = new EnumMap<>(Domain.Religion.class);
		EnumMap<Domain.Religion, Map<String, Long>> cooldownUntil = new EnumMap<>(Domain.Religion.class);
		for (Domain.Religion religion : Domain.Religion.values()) {
			worldZeal.put(religion, 0.0D);
			candidates.put(religion, new HashMap<>());
			votes.put(religion, new HashMap<>());
			activeUntil.put(religion, new HashMap<>());
			cooldownUntil.put(religion, new HashMap<>());
		}
		try (Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT religion, zeal FROM " + WORLD_ZEAL_TABLE)) {
			while (rs.next())
				worldZeal.put(Domain.Religion.byId(rs.getString("religion")), Math.max(0.0D, rs.getDouble("zeal")));
		}
		try (Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT religion, leader_uuid, leader_name, leader_server_id, elected_until, last_seen_at FROM " + LEADERS_TABLE)) {
			while (rs.next()) {
				Domain.Religion religion = Domain.Religion.byId(rs.getString("religion"));
				leaders.put(religion, new LeaderEntry(religion, rs.getString("leader_uuid"), rs.getString("leader_name"),
						rs.getString("leader_server_id"), rs.getLong("elected_until"), rs.getLong("last_seen_at")));
			}
		}
		try (Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT religion, started_at, ends_at FROM " + ELECTIONS_TABLE + " WHERE ends_at > " + now)) {
			while (rs.next()) {
				Domain.Religion religion = Domain.Religion.byId(rs.getString("religion"));
				elections.put(religion, new ElectionEntry(religion, rs.getLong("started_at"), rs.getLong("ends_at")));
			}
		}
		try (Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT religion, candidate_uuid, candidate_name, server_id FROM " + CANDIDATES_TABLE)) {
			while (rs.next()) {
				Domain.Religion religion = Domain.Religion.byId(rs.getString("religion"));
				CandidateEntry candidate = new CandidateEntry(religion, rs.getString("candidate_uuid"),
						rs.getString("candidate_name"), rs.getString("server_id"));
				// Relies on the pre-filled map holding an entry for every religion that byId
				// returns.
				candidates.get(religion).put(candidate.uuid(), candidate);
			}
		}
		try (Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT religion, candidate_uuid, COUNT(domain_key) AS votes FROM " + VOTES_TABLE + " GROUP BY religion, candidate_uuid")) {
			while (rs.next()) {
				Domain.Religion religion = Domain.Religion.byId(rs.getString("religion"));
				votes.get(religion).put(rs.getString("candidate_uuid"), Math.max(0, rs.getInt("votes")));
			}
		}
		try (Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT religion, ability_id, active_until, cooldown_until FROM " + ABILITIES_TABLE)) {
			while (rs.next()) {
				Domain.Religion religion = Domain.Religion.byId(rs.getString("religion"));
				String ability = rs.getString("ability_id");
				long active = rs.getLong("active_until");
				long cooldown = rs.getLong("cooldown_until");
				if (active > now)
					activeUntil.get(religion).put(ability, active);
				if (cooldown > now)
					cooldownUntil.get(religion).put(ability, cooldown);
			}
		}
		return new LeadershipCache(worldZeal, leaders, elections, candidates, votes, activeUntil, cooldownUntil);
	}

	/**
	 * Keeps only rows for this server's id that have not yet expired, starting from an empty map
	 * for every religion.
	 */
	private static EnumMap<Domain.Religion, Map<String, Long>> readLocalActive(Connection connection, long now) throws SQLException {
		EnumMap<Domain.Religion, Map<String, Long>> active = emptyActiveMap();
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT religion, ability_id, active_until FROM " + LOCAL_ABILITIES_TABLE + " WHERE server_id = ? AND active_until > ?")) {
			statement.setString(1, ReligionSqlSyncService.getConfiguredServerId());
			statement.setLong(2, now);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					Domain.Religion religion = Domain.Religion.byId(rs.getString("religion"));
					active.get(religion).put(rs.getString("ability_id"), rs.getLong("active_until"));
				}
			}
		}
		return active;
	}

	/**
	 * Returns a new map on each call, so snapshots never share inner maps.
	 */
	private static EnumMap<Domain.Religion, Map<String, Long>> emptyActiveMap() {
		EnumMap<Domain.Religion, Map<String, Long>> active = new EnumMap<>(Domain.Religion.class);
		for (Domain.Religion religion : Domain.Religion.values())
			active.put(religion, new HashMap<>());
		return active;
	}

	private static boolean isLocalAbilityActive(Ability ability) {
		if (ability == null)
			return false;
		return localActiveUntil.getOrDefault(ability.religion, Collections.emptyMap()).getOrDefault(ability.id, 0L) > now();
	}

	/**
	 * These three abilities also have an effect limited to the server where the leader cast them.
	 */
	private static boolean isOriginOnlyAbility(Ability ability) {
		return ability == Ability.ORDER_EDICT || ability == Ability.ORDER_STILLNESS
				|| ability == Ability.ORDER_CROWN_TRUCE;
	}

	/**
	 * Writes the per-server row, then applies edict and stillness right away on this server. The
	 * crown truce has no immediate effect; it acts only through isCrownCreationBlocked.
	 */
	private static void activateOriginOnlyAbility(Connection connection, Ability ability, long now) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"INSERT INTO " + LOCAL_ABILITIES_TABLE + " (server_id, religion, ability_id, active_until) VALUES (?, ?, ?, ?) "
						+ "ON DUPLICATE KEY UPDATE active_until = VALUES(active_until)")) {
			statement.setString(1, ReligionSqlSyncService.getConfiguredServerId());
			statement.setString(2, ability.religion.getId());
			statement.setString(3, ability.id);
			statement.setLong(4, now + ability.durationHours * 60L * 60L * 1000L);
			statement.executeUpdate();
		}
		if (ability == Ability.ORDER_EDICT || ability == Ability.ORDER_STILLNESS)
			applyLocalEffect(ability);
	}

	/**
	 * Asceticism is left out by the WHERE clause. Abundance is halved and every other stored
	 * religion drops to 75%: for example, abundance 4,000 becomes 2,000 and order 4,000 becomes
	 * 3,000.
	 */
	private static void punishLuxury(Connection connection) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"UPDATE " + WORLD_ZEAL_TABLE + " SET zeal = CASE "
						+ "WHEN religion = ? THEN zeal * 0.5 ELSE zeal * 0.75 END "
						+ "WHERE religion <> ?")) {
			statement.setString(1, Domain.Religion.ABUNDANCE.getId());
			statement.setString(2, Domain.Religion.ASCETICISM.getId());
			statement.executeUpdate();
		}
	}

	/**
	 * For each active ability flagged once-per-server, the application id is the ability id, ":"
	 * and its `active_until`. Repeated refreshes therefore skip it, while a new cast with a new
	 * end time counts again. The effect is queued on the server thread and marked applied straight
	 * away. With no server instance it is skipped unmarked, so a later refresh tries again.
	 */
	private static void applyPendingLocalEffects(Connection connection, long now) throws SQLException {
		String serverId = ReligionSqlSyncService.getConfiguredServerId();
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT religion, ability_id, active_until FROM " + ABILITIES_TABLE + " WHERE active_until > ?")) {
			statement.setLong(1, now);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					Ability ability = Ability.byId(resultSet.getString("ability_id"));
					if (ability == null || !ability.applyOncePerServer)
						continue;
					long activeUntil = resultSet.getLong("active_until");
					String applicationId = ability.id + ":" + activeUntil;
					if (wasApplied(connection, serverId, applicationId))
						continue;
					if (HouseSavedData.getServerInstance() == null || HouseSavedData.getServerInstance().m_7654_() == null)
						continue;
					HouseSavedData.getServerInstance().m_7654_().execute(() -> applyLocalEffect(ability));
					markApplied(connection, serverId, applicationId, now);
				}
			}
		}
	}

	/**
	 * True when this server has already recorded the application id.
	 */
	private static boolean wasApplied(Connection connection, String serverId, String applicationId) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT 1 FROM " + APPLIED_TABLE + " WHERE server_id = ? AND application_id = ? LIMIT 1")) {
			statement.setString(1, serverId);
			statement.setString(2, applicationId);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next();
			}
		}
	}

	/**
	 * The upsert lets a repeat mark only update the time.
	 */
	private static void markApplied(Connection connection, String serverId, String applicationId, long now) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(
				"INSERT INTO " + APPLIED_TABLE + " (server_id, application_id, applied_at) VALUES (?, ?, ?) "
						+ "ON DUPLICATE KEY UPDATE applied_at = VALUES(applied_at)")) {
			statement.setString(1, serverId);
			statement.setString(2, applicationId);
			statement.setLong(3, now);
			statement.executeUpdate();
		}
	}

	/**
	 * Runs the effect for one ability and broadcasts it. Edict clears the current world event;
	 * stillness zeroes source disturbance and cuts capital discontent by 50; the purge cuts chaos
	 * domains' zeal, and the temptation cuts ascetic domains' zeal, each to 70%; rock and doomsday
	 * add 100 disturbance. Abilities without a branch have no effect here.
	 */
	private static void applyLocalEffect(Ability ability) {
		if (ability == Ability.ORDER_EDICT) {
			WorldEventManager.clearEventWithoutReroll();
			broadcast(Component.m_237115_("translation.key.religion_leader.order_edict.broadcast")
					.m_130940_(ChatFormatting.GOLD));
			return;
		}
		if (ability == Ability.ORDER_STILLNESS) {
			KingdomManager.setSourceDisturbance(0);
			KingdomManager.setCapitalDiscontent(KingdomManager.getCapitalDiscontent() - 50.0D);
			KingdomManager.updateFundInfo();
			broadcast(Component.m_237115_("translation.key.religion_leader.order_stillness.broadcast")
					.m_130940_(ChatFormatting.AQUA));
			return;
		}
		if (ability == Ability.ORDER_PURGE_CHAOS) {
			reduceChaosDomainZeal();
			broadcast(Component.m_237115_("translation.key.religion_leader.order_purge_chaos.broadcast")
					.m_130940_(ChatFormatting.BLUE));
			return;
		}
		if (ability == Ability.ABUNDANCE_TEMPT_ASCETICS) {
			reduceAsceticDomainZeal();
			broadcast(Component.m_237115_("translation.key.religion_leader.abundance_tempt_ascetics.broadcast")
					.m_130940_(ChatFormatting.GOLD));
			return;
		}
		if (ability == Ability.CHAOS_ROCK || ability == Ability.CHAOS_DOOMSDAY) {
			KingdomManager.setSourceDisturbance(KingdomManager.getSourceDisturbance() + 100);
			KingdomManager.updateFundInfo();
			broadcast(Component.m_237115_("translation.key.religion_leader.chaos_rock.broadcast")
					.m_130940_(ChatFormatting.DARK_RED));
		}
	}

	private static void reduceChaosDomainZeal() {
		reduceDomainZeal(Domain.Religion.CHAOS, 0.70D);
	}

	private static void reduceAsceticDomainZeal() {
		reduceDomainZeal(Domain.Religion.ASCETICISM, 0.70D);
	}

	/**
	 * Multiplies the zeal of every domain of that religion across all houses, for example 80 ×
	 * 0.70 = 56, and syncs each one to online players. The saved data is flagged only if some
	 * domain changed.
	 */
	private static void reduceDomainZeal(Domain.Religion religion, double multiplier) {
		boolean changed = false;
		for (House house : HouseManager.getHouses()) {
			for (Domain domain : house.getDomains().values()) {
				if (domain == null || domain.isNull() || domain.getReligion() != religion)
					continue;
				domain.setReligiousZeal(domain.getReligiousZeal() * multiplier);
				HouseManager.syncDomainReligionForOnlinePlayers(domain);
				changed = true;
			}
		}
		if (changed)
			HouseSavedData.getInstance().m_77762_();
	}

	/**
	 * Effect on the casting server only: every house loses its oath to the king, and every chaos
	 * domain's zeal is set to 100. The message is broadcast only if something changed.
	 */
	private static void applyLocalDoomsdayOriginEffect() {
		boolean changed = false;
		for (House house : HouseManager.getHouses()) {
			if (house.isOathToKingTaken()) {
				house.disableOathToKing();
				changed = true;
			}
			for (Domain domain : house.getDomains().values()) {
				if (domain == null || domain.isNull() || domain.getReligion() != Domain.Religion.CHAOS)
					continue;
				domain.setReligiousZeal(100.0D);
				HouseManager.syncDomainReligionForOnlinePlayers(domain);
				changed = true;
			}
		}
		if (changed) {
			HouseSavedData.getInstance().m_77762_();
			broadcast(Component.m_237115_("translation.key.religion_leader.chaos_doomsday.local")
					.m_130940_(ChatFormatting.DARK_RED));
		}
	}

	private static void broadcast(Component component) {
		// Skips silently when no server instance is available.
		if (HouseSavedData.getServerInstance() == null || HouseSavedData.getServerInstance().m_7654_() == null)
			return;
		HouseSavedData.getServerInstance().m_7654_().m_6846_().m_240416_(component, false);
	}

	/**
	 * Each CREATE runs with IF NOT EXISTS, so calling this before every SQL step leaves existing
	 * tables as they are. The votes key (religion, domain_key) limits each domain to one vote per
	 * religion, and the candidates key (religion, candidate_uuid) limits each player to one
	 * nomination per religion.
	 */
	private static void ensureTables(Connection connection) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + WORLD_ZEAL_TABLE
					+ " (religion VARCHAR(32) NOT NULL PRIMARY KEY, zeal DOUBLE NOT NULL DEFAULT 0)");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + LEADERS_TABLE
					+ " (religion VARCHAR(32) NOT NULL PRIMARY KEY, leader_uuid VARCHAR(64) NOT NULL, "
					+ "leader_name VARCHAR(64) NOT NULL, leader_server_id VARCHAR(64) NOT NULL, "
					+ "elected_at BIGINT NOT NULL, elected_until BIGINT NOT NULL, last_seen_at BIGINT NOT NULL)");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + ELECTIONS_TABLE
					+ " (religion VARCHAR(32) NOT NULL PRIMARY KEY, started_at BIGINT NOT NULL, ends_at BIGINT NOT NULL)");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + CANDIDATES_TABLE
					+ " (religion VARCHAR(32) NOT NULL, candidate_uuid VARCHAR(64) NOT NULL, "
					+ "candidate_name VARCHAR(64) NOT NULL, server_id VARCHAR(64) NOT NULL, "
					+ "created_at BIGINT NOT NULL, PRIMARY KEY (religion, candidate_uuid))");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + VOTES_TABLE
					+ " (religion VARCHAR(32) NOT NULL, domain_key VARCHAR(128) NOT NULL, "
					+ "voter_uuid VARCHAR(64) NOT NULL, candidate_uuid VARCHAR(64) NOT NULL, "
					+ "server_id VARCHAR(64) NOT NULL, updated_at BIGINT NOT NULL, PRIMARY KEY (religion, domain_key))");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + ABILITIES_TABLE
					+ " (religion VARCHAR(32) NOT NULL, ability_id VARCHAR(64) NOT NULL, "
					+ "active_until BIGINT NOT NULL DEFAULT 0, cooldown_until BIGINT NOT NULL DEFAULT 0, "
					+ "PRIMARY KEY (religion, ability_id))");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + LOCAL_ABILITIES_TABLE
					+ " (server_id VARCHAR(64) NOT NULL, religion VARCHAR(32) NOT NULL, "
					+ "ability_id VARCHAR(64) NOT NULL, active_until BIGINT NOT NULL DEFAULT 0, "
					+ "PRIMARY KEY (server_id, religion, ability_id))");
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + APPLIED_TABLE
					+ " (server_id VARCHAR(64) NOT NULL, application_id VARCHAR(128) NOT NULL, "
					+ "applied_at BIGINT NOT NULL, PRIMARY KEY (server_id, application_id))");
		}
	}

	/**
	 * With sync disabled, nothing runs and `lastError` records why. Otherwise the consumer runs on
	 * a pooled thread with its own connection, closed afterwards. Errors are stored and logged
	 * rather than thrown, and callers never wait for the result.
	 */
	private static void runSqlAsync(SqlConsumer consumer) {
		if (!ReligionSqlSyncService.isEnabled()) {
			lastError = "SQL sync is disabled";
			return;
		}
		CompletableFuture.runAsync(() -> {
			try (Connection connection = ReligionSqlSyncService.openConnection(ReligionSqlSyncService.readDatabaseSettings())) {
				consumer.accept(connection);
			} catch (Exception exception) {
				lastError = exception.getClass().getSimpleName() + ": " + exception.getMessage();
				ReignModMod.LOGGER.warn("Religion leadership SQL failed: {}", lastError);
			}
		});
	}

	/**
	 * NONE is left out, so it never gets a leader or an election.
	 */
	private static Domain.Religion[] electionReligions() {
		return new Domain.Religion[] {
				Domain.Religion.ASCETICISM, Domain.Religion.ORDER,
				Domain.Religion.CHAOS, Domain.Religion.ABUNDANCE
		};
	}

	private static Component religionName(Domain.Religion religion) {
		return Component.m_237115_("translation.key.domain_religion." + religion.getId());
	}

	private static boolean hasRequiredNominationItem(ServerPlayer player, Domain.Religion religion) {
		// True only if one of the stacks costStack checks holds the religion's cost item.
		return costStack(player, religion).m_41720_() == nominationCostItem(religion);
	}

	private static void consumeNominationItem(ServerPlayer player, Domain.Religion religion) {
		// Takes one item from the same stack that hasRequiredNominationItem accepted.
		costStack(player, religion).m_41774_(1);
	}

	/**
	 * The `m_21205_` stack is checked before the `m_21206_` stack, and the first match is
	 * returned.
	 */
	private static ItemStack costStack(ServerPlayer player, Domain.Religion religion) {
		Item item = nominationCostItem(religion);
		if (player.m_21205_().m_41720_() == item)
			return player.m_21205_();
		if (player.m_21206_().m_41720_() == item)
			return player.m_21206_();
		return ItemStack.f_41583_;
	}

	/**
	 * Each of the four election religions has its own cost item; nominate rejects NONE before this
	 * is reached.
	 */
	private static Item nominationCostItem(Domain.Religion religion) {
		return switch (religion) {
			case ORDER -> ReignModModItems.REIGN_COIN.get();
			case ABUNDANCE -> ReignModModItems.GOLD_COIN.get();
			case CHAOS -> ReignModModItems.ACCURSED_BLACK_MARK.get();
			case ASCETICISM -> Items.f_42500_;
			default -> Items.f_41852_;
		};
	}

	private static Component nominationCostName(Domain.Religion religion) {
		// Uses the display name of a one-item stack of the cost item for the message.
		return new ItemStack(nominationCostItem(religion)).m_41786_();
	}

	private static long now() {
		// Every stored timestamp, including those written by other servers, is compared against
		// this server's clock.
		return Instant.now().toEpochMilli();
	}

	private static long hoursLeft(long timestamp) {
		// Adding 3,599,999 before dividing rounds up to whole hours: 90 minutes (5,400,000 ms)
		// gives 8,999,999 / 3,600,000 = 2. The minimum of 1 means a cooldown that has just ended
		// still shows 1.
		return Math.max(1L, (timestamp - now() + 3_599_999L) / 3_600_000L);
	}

	/**
	 * Unlike a plain Consumer, this lets SQL lambdas throw checked exceptions for runSqlAsync to
	 * catch.
	 */
	private interface SqlConsumer {
		void accept(Connection connection) throws Exception;
	}

	/**
	 * The arguments are religion, id, title, cost in zeal, cooldown hours, active hours and the
	 * once-per-server flag; cooldown comes before duration. For example, patience costs 1,000,
	 * then cannot be cast again for 96 hours and stays active for 72.
	 */
	public enum Ability {
		ASCETIC_PATIENCE(Domain.Religion.ASCETICISM, "ascetic_patience", "Obet terpeniya", 1_000, 96, 72, false),
		ASCETIC_GREAT_FAST(Domain.Religion.ASCETICISM, "ascetic_great_fast", "Velikiy post", 1_000, 96, 72, false),
		ASCETIC_PILGRIMAGE(Domain.Religion.ASCETICISM, "ascetic_pilgrimage", "Palomnichestvo k Istoku", 3_000, 168, 72, false),
		ASCETIC_PUNISH_LUXURY(Domain.Religion.ASCETICISM, "ascetic_punish_luxury", "Kara za roskosh", 2_000, 168, 72, true),
		ORDER_EDICT(Domain.Religion.ORDER, "order_edict", "Edikt Poryadka", 3_000, 72, 72, false),
		ORDER_STILLNESS(Domain.Religion.ORDER, "order_stillness", "Bezmolvie Fonda", 2_000, 96, 72, false),
		ORDER_PURGE_CHAOS(Domain.Religion.ORDER, "order_purge_chaos", "Ochishchenie eresi", 2_000, 72, 72, true),
		ORDER_CROWN_TRUCE(Domain.Religion.ORDER, "order_crown_truce", "Mir korony", 3_000, 72, 24, false),
		ORDER_TITHE_PEACE(Domain.Religion.ORDER, "order_tithe_peace", "Tikhaya desyatina", 2_000, 72, 48, false),
		ABUNDANCE_FEAST(Domain.Religion.ABUNDANCE, "abundance_feast", "Pir korolevstv", 2_000, 72, 48, false),
		ABUNDANCE_MONOPOLY(Domain.Religion.ABUNDANCE, "abundance_monopoly", "Monopoliya", 4_000, 168, 48, false),
		ABUNDANCE_GLUTTONY(Domain.Religion.ABUNDANCE, "abundance_gluttony", "Chrevougodie", 1_000, 72, 24, false),
		ABUNDANCE_TEMPT_ASCETICS(Domain.Religion.ABUNDANCE, "abundance_tempt_ascetics", "Soblazn roskoshi", 2_000, 72, 72, true),
		CHAOS_SWORD_STORM(Domain.Religion.CHAOS, "chaos_sword_storm", "Burya mechey", 1_500, 168, 72, false),
		CHAOS_DARK_NIGHT(Domain.Religion.CHAOS, "chaos_dark_night", "Temnaya noch", 1_000, 72, 24, false),
		CHAOS_NAMELESS(Domain.Religion.CHAOS, "chaos_nameless", "Bez imeni", 1_000, 96, 48, false),
		CHAOS_ROCK(Domain.Religion.CHAOS, "chaos_rock", "Rok", 2_000, 168, 72, true),
		CHAOS_DOOMSDAY(Domain.Religion.CHAOS, "chaos_doomsday", "Sudnyy den", 5_000, 720, 24, true);

		public final Domain.Religion religion;
		public final String id;
		public final String title;
		public final int cost;
		public final int cooldownHours;
		public final int durationHours;
		/**
		 * Marks abilities whose shared effect applyPendingLocalEffects runs once on each server
		 * while they are active.
		 */
		public final boolean applyOncePerServer;

		Ability(Domain.Religion religion, String id, String title, int cost, int cooldownHours,
				int durationHours, boolean applyOncePerServer) {
			this.religion = religion;
			this.id = id;
			this.title = title;
			this.cost = cost;
			this.cooldownHours = cooldownHours;
			this.durationHours = durationHours;
			this.applyOncePerServer = applyOncePerServer;
		}

		/**
		 * A linear search that returns null for an unknown id, and also for a null id, since no id
		 * equals null.
		 */
		public static Ability byId(String id) {
			for (Ability ability : values()) {
				if (ability.id.equals(id))
					return ability;
			}
			return null;
		}
	}

	/**
	 * Both time fields are epoch milliseconds read from the leaders table.
	 */
	public record LeaderEntry(Domain.Religion religion, String uuid, String name, String serverId,
							  long electedUntil, long lastSeenAt) {
	}

	public record ElectionEntry(Domain.Religion religion, long startedAt, long endsAt) {
	}

	public record CandidateEntry(Domain.Religion religion, String uuid, String name, String serverId) {
	}

	/**
	 * An immutable record, though its maps can still be changed; activateAbility and addWorldZeal
	 * write into them between refreshes.
	 */
	public record LeadershipCache(EnumMap<Domain.Religion, Double> worldZeal,
								  EnumMap<Domain.Religion, LeaderEntry> leaders,
								  EnumMap<Domain.Religion, ElectionEntry> elections,
								  EnumMap<Domain.Religion, Map<String, CandidateEntry>> candidates,
								  EnumMap<Domain.Religion, Map<String, Integer>> votes,
								  EnumMap<Domain.Religion, Map<String, Long>> activeUntil,
								  EnumMap<Domain.Religion, Map<String, Long>> cooldownUntil) {
		/**
		 * Filled in the same way as readCache, so lookups work before the first refresh.
		 */
		private static LeadershipCache empty() {
			EnumMap<Domain.Religion, Double> zeal = new EnumMap<>(Domain.Religion.class);
			EnumMap<Domain.Religion, LeaderEntry> leaders = new EnumMap<>(Domain.Religion.class);
			EnumMap<Domain.Religion, ElectionEntry> elections = new EnumMap<>(Domain.Religion.class);
			EnumMap<Domain.Religion, Map<String, CandidateEntry>> candidates = new EnumMap<>(Domain.Religion.class);
			EnumMap<Domain.Religion, Map<String, Integer>> votes = new EnumMap<>(Domain.Religion.class);
			EnumMap<Domain.Religion, Map<String, Long>> active = new EnumMap<>(Domain.Religion.class);
			EnumMap<Domain.Religion, Map<String, Long>> cooldown = new EnumMap<>(Domain.Religion.class);
			for (Domain.Religion religion : Domain.Religion.values()) {
				zeal.put(religion, 0.0D);
				candidates.put(religion, new HashMap<>());
				votes.put(religion, new HashMap<>());
				active.put(religion, new HashMap<>());
				cooldown.put(religion, new HashMap<>());
			}
			return new LeadershipCache(zeal, leaders, elections, candidates, votes, active, cooldown);
		}

		/**
		 * The input is trimmed and lowercased, while stored names are only lowercased, so " Steve
		 * " matches "steve". If two candidates share a name, the first in map order is returned.
		 */
		public CandidateEntry findCandidate(Domain.Religion religion, String name) {
			String normalized = name.trim().toLowerCase(Locale.ROOT);
			for (CandidateEntry candidate : candidates.getOrDefault(religion, Collections.emptyMap()).values()) {
				if (candidate.name().toLowerCase(Locale.ROOT).equals(normalized))
					return candidate;
			}
			return null;
		}
	}
}
