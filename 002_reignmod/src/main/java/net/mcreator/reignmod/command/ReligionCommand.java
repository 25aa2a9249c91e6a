/*
 * Registers the /religion chat command tree with Forge and turns religion statistics and
 * leadership state into styled chat lines for the caller. Each branch parses its argument with
 * parseReligion. It then reads either the leadership snapshot cached by ReligionLeadershipService
 * or, when ReligionSqlSyncService reports global stats, its cached cross-server figures; otherwise
 * it counts followers from the houses and domains held by HouseManager. Nominating, voting and
 * quest display are handed straight to the leadership service and ReligionQuestHandler. Chaos
 * leader, candidate and domain names are shown as question marks, and nothing is kept between
 * calls: each run rebuilds its lists.
 */
package net.mcreator.reignmod.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.mcreator.reignmod.basics.ReligionQuestHandler;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.Domain.Religion;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.mcreator.reignmod.house.ReligionLeadershipService.CandidateEntry;
import net.mcreator.reignmod.house.ReligionLeadershipService.ElectionEntry;
import net.mcreator.reignmod.house.ReligionLeadershipService.LeaderEntry;
import net.mcreator.reignmod.house.ReligionLeadershipService.LeadershipCache;
import net.mcreator.reignmod.house.ReligionSqlSyncService;
import net.mcreator.reignmod.house.ReligionSqlSyncService.GlobalStats;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The subscriber annotation lets Forge find the static registerCommand method below and call it
 * when commands are registered.
 */
@Mod.EventBusSubscriber
public class ReligionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Builds the tree: bare /religion shows the overview, quest shows the active quest,
		// leaders and bare leader show the leadership overview, leader nominate <religion> and
		// leader vote <candidate> act, leader <religion> shows details, and /religion <religion>
		// shows one religion's spread. The literal children nominate and vote sit beside the
		// leader <religion> argument, so those words are matched as subcommands.
		event.getDispatcher().register(Commands.m_82127_("religion").executes(arguments -> showOverview(arguments.getSource())).then(Commands.m_82127_("quest").executes(arguments -> showQuest(arguments.getSource()))).then(Commands.m_82127_("leaders").executes(arguments -> showLeadersOverview(arguments.getSource()))).then(Commands.m_82127_("leader").executes(arguments -> showLeadersOverview(arguments.getSource())).then(Commands.m_82127_("nominate").then(Commands.m_82129_("religion", StringArgumentType.word()).suggests((context, builder) -> {
			// Suggestions are only hints; any single word is accepted and checked later by
			// parseReligion.
			builder.suggest("asceticism");
			builder.suggest("order");
			builder.suggest("chaos");
			builder.suggest("abundance");
			return builder.buildFuture();
		}).executes(arguments -> nominate(arguments.getSource(), StringArgumentType.getString(arguments, "religion"))))).then(Commands.m_82127_("vote").then(Commands.m_82129_("candidate", StringArgumentType.word()).executes(arguments -> vote(arguments.getSource(), StringArgumentType.getString(arguments, "candidate"))))).then(Commands.m_82129_("religion", StringArgumentType.word()).suggests((context, builder) -> {
			builder.suggest("asceticism");
			builder.suggest("order");
			builder.suggest("chaos");
			builder.suggest("abundance");
			return builder.buildFuture();
		}).executes(arguments -> showLeaderDetails(arguments.getSource(), StringArgumentType.getString(arguments, "religion"))))).then(Commands.m_82129_("religion", StringArgumentType.word()).suggests((context, builder) -> {
			// Only this top-level argument offers atheism, which parseReligion maps to NONE; the
			// leadership branches reject NONE.
			builder.suggest("asceticism");
			builder.suggest("order");
			builder.suggest("chaos");
			builder.suggest("abundance");
			builder.suggest("atheism");
			return builder.buildFuture();
		}).executes(arguments -> showReligion(arguments.getSource(), StringArgumentType.getString(arguments, "religion")))));
	}

	/**
	 * The caller must be a player, because the quest shown belongs to that player.
	 */
	private static int showQuest(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.m_81375_();
		ReligionQuestHandler.showActiveQuest(player);
		return 1;
	}

	private static int nominate(CommandSourceStack source, String religionId) throws CommandSyntaxException {
		Religion religion = parseReligion(religionId);
		// Both unknown ids and atheism or none are refused, since NONE has no leadership to run
		// for.
		if (religion == null || religion == Religion.NONE) {
			source.m_81352_(Component.m_237115_("translation.key.domain_religion.command_unknown"));
			return 0;
		}
		ReligionLeadershipService.nominate(source.m_81375_(), religion);
		return 1;
	}

	/**
	 * The candidate word is passed through as typed; matching it to a candidate is left to
	 * ReligionLeadershipService.
	 */
	private static int vote(CommandSourceStack source, String candidate) throws CommandSyntaxException {
		ReligionLeadershipService.vote(source.m_81375_(), candidate);
		return 1;
	}

	private static int showLeaders(CommandSourceStack source) {
		LeadershipCache cache = ReligionLeadershipService.getCache();
		source.m_288197_(() -> Component.m_237113_("Главы конфессий").m_130940_(ChatFormatting.GOLD), false);
		for (Religion religion : List.of(Religion.ASCETICISM, Religion.ORDER, Religion.CHAOS, Religion.ABUNDANCE)) {
			LeaderEntry leader = cache.leaders().get(religion);
			MutableComponent line = religionName(religion).m_130940_(ChatFormatting.YELLOW).m_7220_(Component.m_237113_(": ").m_130940_(ChatFormatting.GRAY));
			if (leader == null) {
				line.m_7220_(Component.m_237113_("нет главы").m_130940_(ChatFormatting.DARK_GRAY));
			} else {
				line.m_7220_(publicLeaderName(religion, leader.name()));
			}
			line.m_7220_(Component.m_237113_(" | рвение: " + Math.round(cache.worldZeal().getOrDefault(religion, 0.0))).m_130940_(ChatFormatting.GRAY));
			source.m_288197_(() -> line, false);
		}
		String error = ReligionLeadershipService.getLastError();
		if (error != null && !error.isBlank()) {
			source.m_288197_(() -> Component.m_237113_("SQL: " + error).m_130940_(ChatFormatting.RED), false);
		}
		return 1;
	}

	/**
	 * Prints one line per leadable religion from the cached snapshot, then a nomination hint for
	 * each religion with an open election, a details hint and, if present, the last SQL error.
	 */
	private static int showLeadersOverview(CommandSourceStack source) {
		LeadershipCache cache = ReligionLeadershipService.getCache();
		List<Religion> activeElections = new ArrayList<>();
		source.m_288197_(() -> Component.m_237113_("Главы конфессий").m_130940_(ChatFormatting.GOLD), false);
		for (Religion religion : List.of(Religion.ASCETICISM, Religion.ORDER, Religion.CHAOS, Religion.ABUNDANCE)) {
			LeaderEntry leader = cache.leaders().get(religion);
			MutableComponent line = religionName(religion).m_130940_(ChatFormatting.YELLOW).m_7220_(Component.m_237113_(": ").m_130940_(ChatFormatting.GRAY));
			ElectionEntry election = cache.elections().get(religion);
			// An open election takes precedence over the current leader, so during an election the
			// line shows the remaining hours, not the leader.
			if (election != null) {
				activeElections.add(religion);
				line.m_7220_(Component.m_237113_("идут выборы, осталось " + hoursLeft(election.endsAt()) + " ч.").m_130940_(ChatFormatting.AQUA));
			} else if (leader == null) {
				line.m_7220_(Component.m_237113_("нет главы").m_130940_(ChatFormatting.DARK_GRAY));
			} else {
				line.m_7220_(publicLeaderName(religion, leader.name()));
			}
			// Zeal is rounded to a whole number, and a religion missing from the map shows 0.
			line.m_7220_(Component.m_237113_(" | рвение: " + Math.round(cache.worldZeal().getOrDefault(religion, 0.0))).m_130940_(ChatFormatting.GRAY));
			source.m_288197_(() -> line, false);
		}
		// Hints are printed after the full list so the per-religion lines stay together.
		for (Religion religion : activeElections) {
			source.m_288197_(() -> Component.m_237113_("Подать кандидатуру в ").m_130940_(ChatFormatting.GRAY).m_7220_(religionName(religion).m_6881_().m_130940_(ChatFormatting.YELLOW)).m_7220_(Component.m_237113_(": /religion leader nominate " + religion.getId()).m_130940_(ChatFormatting.GRAY)), false);
		}
		source.m_288197_(() -> Component.m_237113_("Подробнее: /religion leader asceticism|order|chaos|abundance").m_130940_(ChatFormatting.DARK_GRAY), false);
		String error = ReligionLeadershipService.getLastError();
		// A null or blank error is treated as no error, so the red line appears only when the
		// service recorded a message.
		if (error != null && !error.isBlank()) {
			source.m_288197_(() -> Component.m_237113_("SQL: " + error).m_130940_(ChatFormatting.RED), false);
		}
		return 1;
	}

	/**
	 * With no open election it shows just the leader line and stops. Otherwise it prints the
	 * remaining hours, a nomination hint and the candidates ranked by votes.
	 */
	private static int showLeaderDetails(CommandSourceStack source, String religionId) {
		Religion religion = parseReligion(religionId);
		if (religion == null || religion == Religion.NONE) {
			source.m_81352_(Component.m_237115_("translation.key.domain_religion.command_unknown"));
			return 0;
		}
		LeadershipCache cache = ReligionLeadershipService.getCache();
		source.m_288197_(() -> religionName(religion).m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_(" | рвение: " + Math.round(cache.worldZeal().getOrDefault(religion, 0.0))).m_130940_(ChatFormatting.GRAY)), false);
		ElectionEntry election = cache.elections().get(religion);
		if (election == null) {
			LeaderEntry leader = cache.leaders().get(religion);
			MutableComponent line = Component.m_237113_("Глава: ").m_130940_(ChatFormatting.GRAY);
			if (leader == null) {
				line.m_7220_(Component.m_237113_("нет главы").m_130940_(ChatFormatting.DARK_GRAY));
			} else {
				line.m_7220_(publicLeaderName(religion, leader.name()));
			}
			source.m_288197_(() -> line, false);
			return 1;
		}
		source.m_288197_(() -> Component.m_237113_("Идут выборы. Осталось: " + hoursLeft(election.endsAt()) + " ч.").m_130940_(ChatFormatting.AQUA), false);
		source.m_288197_(() -> Component.m_237113_("Подать кандидатуру: /religion leader nominate " + religion.getId()).m_130940_(ChatFormatting.GRAY), false);
		// The list is copied from the map values so it can be sorted without touching the cached
		// snapshot.
		List<CandidateEntry> candidates = new ArrayList<>(cache.candidates().getOrDefault(religion, Collections.emptyMap()).values());
		// Votes are keyed by candidate uuid; a candidate with no entry counts as 0 votes.
		Map<String, Integer> votes = cache.votes().getOrDefault(religion, Collections.emptyMap());
		// Most votes first, ties broken by name
		candidates.sort(Comparator.comparingInt((CandidateEntry candidate) -> votes.getOrDefault(candidate.uuid(), 0)).reversed().thenComparing(CandidateEntry::name, String.CASE_INSENSITIVE_ORDER));
		if (candidates.isEmpty()) {
			source.m_288197_(() -> Component.m_237113_("Кандидатов пока нет.").m_130940_(ChatFormatting.DARK_GRAY), false);
			source.m_288197_(() -> Component.m_237113_("Подать заявку: /religion leader nominate " + religion.getId()).m_130940_(ChatFormatting.GRAY), false);
			return 1;
		}
		// The top score is computed once so every candidate tied at the top is marked as leading.
		int bestVotes = candidates.stream().mapToInt(candidate -> votes.getOrDefault(candidate.uuid(), 0)).max().orElse(0);
		for (CandidateEntry candidate : candidates) {
			int voteCount = votes.getOrDefault(candidate.uuid(), 0);
			MutableComponent line = Component.m_237113_("• ").m_130940_(ChatFormatting.DARK_GRAY).m_7220_(publicCandidateName(religion, candidate.name())).m_7220_(Component.m_237113_(" — " + voteCount + " голос.").m_130940_(ChatFormatting.GRAY));
			// Example: votes 3, 3 and 1 mark both candidates with 3; if everyone has 0, nobody is
			// marked.
			if (voteCount > 0 && voteCount == bestVotes) {
				line.m_7220_(Component.m_237113_(" лидирует").m_130940_(ChatFormatting.GREEN));
			}
			source.m_288197_(() -> line, false);
		}
		source.m_288197_(() -> Component.m_237113_("Голосовать: /religion leader vote <ник>").m_130940_(ChatFormatting.GRAY), false);
		return 1;
	}

	/**
	 * Unlike the leadership paths, NONE is allowed here, so atheism gets its own spread report.
	 */
	private static int showReligion(CommandSourceStack source, String religionId) {
		Religion religion = parseReligion(religionId);
		if (religion == null) {
			source.m_81352_(Component.m_237115_("translation.key.domain_religion.command_unknown"));
			return 0;
		}
		// Global figures are preferred when the SQL sync service has them; otherwise only this
		// server's houses are counted.
		return ReligionSqlSyncService.hasGlobalStats() ? showGlobalReligion(source, religion) : showLocalReligion(source, religion);
	}

	/**
	 * Spread and followers come from one local snapshot, and the domain list is built by a
	 * separate pass over the houses.
	 */
	private static int showLocalReligion(CommandSourceStack source, Religion religion) {
		LocalReligionSnapshot snapshot = collectLocalSnapshot();
		int religionFollowers = snapshot.followers().getOrDefault(religion, 0);
		int spreadPercent = snapshot.spreadPercent(religion);
		MutableComponent domainList = formatLocalDomains(religion);
		source.m_288197_(() -> religionName(religion).m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_(" - " + spreadPercent + "% ")).m_7220_(Component.m_237115_("translation.key.domain_religion.command_spread")), false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_followers", new Object[] { religionFollowers }).m_130940_(ChatFormatting.GRAY), false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_domains", new Object[] { domainList }).m_130940_(ChatFormatting.GRAY), false);
		return 0;
	}

	private static int showGlobalReligion(CommandSourceStack source, Religion religion) {
		GlobalStats stats = ReligionSqlSyncService.getCachedStats();
		String localServerId = ReligionSqlSyncService.getConfiguredServerId();
		MutableComponent localDomains = formatLocalDomains(religion);
		// Lists every other server in the global stats, sorted by id, as name: percent; the
		// configured local server is left out because it gets its own line.
		String otherServers = stats.byServer().keySet().stream().filter(serverId -> !serverId.equals(localServerId)).sorted(Comparator.naturalOrder()).map(serverId -> stats.getServerName(serverId) + ": " + stats.getServerSpreadPercent(serverId, religion) + "%").collect(Collectors.joining(", "));
		// When no other server is present, the no-domains translation stands in for an empty list.
		Component serverList = otherServers.isBlank() ? Component.m_237115_("translation.key.domain_religion.command_no_domains") : Component.m_237113_(otherServers);
		source.m_288197_(() -> religionName(religion).m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_(" - " + stats.getSpreadPercent(religion) + "% ")).m_7220_(Component.m_237115_("translation.key.domain_religion.command_spread")), false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_followers", new Object[] { stats.getFollowers(religion) }).m_130940_(ChatFormatting.GRAY), false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_this_server", new Object[] { stats.getServerName(localServerId), stats.getServerSpreadPercent(localServerId, religion) }).m_130940_(ChatFormatting.GRAY), false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_domains", new Object[] { localDomains }).m_130940_(ChatFormatting.GRAY), false);
		// An empty component prints a blank separator line.
		source.m_288197_(Component::m_237119_, false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_other_servers", new Object[] { serverList }).m_130940_(ChatFormatting.GRAY), false);
		return 0;
	}

	private static int showOverview(CommandSourceStack source) {
		return ReligionSqlSyncService.hasGlobalStats() ? showGlobalOverview(source) : showLocalOverview(source);
	}

	/**
	 * Prints spread percent and follower count for all five reported religions, including NONE,
	 * then the total of every counted follower.
	 */
	private static int showLocalOverview(CommandSourceStack source) {
		LocalReligionSnapshot snapshot = collectLocalSnapshot();
		source.m_288197_(() -> Component.m_237115_("translation.key.domain_religion.command_global_title").m_130940_(ChatFormatting.GOLD), false);
		for (Religion religion : reportReligions()) {
			source.m_288197_(() -> religionName(religion).m_130940_(ChatFormatting.YELLOW).m_7220_(Component.m_237113_(": " + snapshot.spreadPercent(religion) + "% (" + snapshot.followers().getOrDefault(religion, 0) + ")")), false);
		}
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_total_followers", new Object[] { snapshot.totalFollowers() }).m_130940_(ChatFormatting.DARK_GRAY), false);
		return 0;
	}

	/**
	 * Prints global per-religion totals, a blank line, one line per server sorted by id with its
	 * per-religion percentages, and the global follower total.
	 */
	private static int showGlobalOverview(CommandSourceStack source) {
		GlobalStats stats = ReligionSqlSyncService.getCachedStats();
		source.m_288197_(() -> Component.m_237115_("translation.key.domain_religion.command_global_title").m_130940_(ChatFormatting.GOLD), false);
		for (Religion religion : reportReligions()) {
			source.m_288197_(() -> religionName(religion).m_130940_(ChatFormatting.YELLOW).m_7220_(Component.m_237113_(": " + stats.getSpreadPercent(religion) + "% (" + stats.getFollowers(religion) + ")")), false);
		}
		source.m_288197_(Component::m_237119_, false);
		source.m_288197_(() -> Component.m_237115_("translation.key.domain_religion.command_by_server").m_130940_(ChatFormatting.GOLD), false);
		for (String serverId : stats.byServer().keySet().stream().sorted(Comparator.naturalOrder()).toList()) {
			source.m_288197_(() -> Component.m_237113_(stats.getServerName(serverId) + ": ").m_130940_(ChatFormatting.GRAY).m_7220_(formatServerReligionPercents(stats, serverId)), false);
		}
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_total_followers", new Object[] { stats.totalFollowers() }).m_130940_(ChatFormatting.DARK_GRAY), false);
		return 0;
	}

	// Remaining time in whole hours, rounded up; at least 1 while the election runs
	private static long hoursLeft(long endsAt) {
		long remaining = endsAt - System.currentTimeMillis();
		if (remaining <= 0L)
			return 0L;
		// Adding one hour less a millisecond before dividing rounds up: 1 ms left gives 1 hour,
		// 3,600,000 ms gives 1, and 3,600,001 ms gives 2. Once the end has passed it returns 0.
		return Math.max(1L, (remaining + 3599999L) / 3600000L);
	}

	/**
	 * Returns NONE for atheism, the matching religion for a known id, and null for anything else.
	 * An id that byId resolves to NONE counts as unknown unless the text was literally none; both
	 * special words match in any case.
	 */
	private static Religion parseReligion(String religionId) {
		if ("atheism".equalsIgnoreCase(religionId))
			return Religion.NONE;
		Religion religion = Religion.byId(religionId);
		return religion == Religion.NONE && !"none".equalsIgnoreCase(religionId) ? null : religion;
	}

	private static List<Religion> reportReligions() {
		// Fixes the report order, with NONE last, for the overviews and per-server percentages.
		return List.of(Religion.ASCETICISM, Religion.ORDER, Religion.CHAOS, Religion.ABUNDANCE, Religion.NONE);
	}

	private static MutableComponent religionName(Religion religion) {
		// Each religion's display name is a translation key built from its id, so the client's
		// language decides the text.
		return Component.m_237115_("translation.key.domain_religion." + religion.getId());
	}

	// Chaos keeps its leaders hidden
	private static MutableComponent publicLeaderName(Religion religion, String name) {
		return Component.m_237113_(religion == Religion.CHAOS ? "???" : name).m_130940_(ChatFormatting.WHITE);
	}

	/**
	 * Applies the same Chaos masking as leader names, so Chaos candidates show as question marks
	 * with their vote counts.
	 */
	private static MutableComponent publicCandidateName(Religion religion, String name) {
		return Component.m_237113_(religion == Religion.CHAOS ? "???" : name).m_130940_(ChatFormatting.WHITE);
	}

	/**
	 * Counts players per religion over every non-null domain of every house. A domain with a null
	 * religion is counted under NONE.
	 */
	private static LocalReligionSnapshot collectLocalSnapshot() {
		EnumMap<Domain.Religion, Integer> followers = new EnumMap<>(Domain.Religion.class);
		// Every religion starts at 0, so later lookups and the percentages never miss a key.
		for (Domain.Religion religion : Domain.Religion.values())
			followers.put(religion, 0);
		for (House house : HouseManager.getHouses())
			for (Domain domain : house.getDomains().values()) {
				if (domain == null || domain.isNull())
					continue;
				Domain.Religion religion = domain.getReligion() == null ? Domain.Religion.NONE : domain.getReligion();
				followers.put(religion, followers.getOrDefault(religion, 0) + domain.getPlayers().size());
			}
		// The total includes NONE followers, so each percentage is a share of all counted players,
		// not just believers.
		int totalFollowers = followers.values().stream().mapToInt(Integer::intValue).sum();
		return new LocalReligionSnapshot(followers, totalFollowers);
	}

	/**
	 * Joins the names of domains that follow the religion, each in its house's chat color and
	 * separated by gray commas.
	 */
	private static MutableComponent formatLocalDomains(Domain.Religion religion) {
		List<DomainEntry> domains = collectLocalDomains(religion);
		// Chaos with at least one domain shows question marks instead of names. With no domains it
		// falls through to the no-domains text like any other religion.
		if (religion == Domain.Religion.CHAOS && !domains.isEmpty()) {
			return Component.m_237113_("???").m_130940_(ChatFormatting.DARK_PURPLE);
		}
		if (domains.isEmpty()) {
			return Component.m_237115_("translation.key.domain_religion.command_no_domains").m_130940_(ChatFormatting.DARK_GRAY);
		}
		MutableComponent result = Component.m_237119_();
		boolean first = true;
		for (DomainEntry domain : domains) {
			if (!first) {
				result.m_7220_(Component.m_237113_(", ").m_130940_(ChatFormatting.GRAY));
			}
			first = false;
			result.m_7220_(Component.m_237113_(domain.name()).m_130940_(domain.color()));
		}
		return result;
	}

	/**
	 * Only non-null domains whose religion equals the argument are taken. Unlike the snapshot, a
	 * domain with a null religion is not listed under NONE.
	 */
	private static List<DomainEntry> collectLocalDomains(Domain.Religion religion) {
		List<DomainEntry> result = new ArrayList<>();
		for (House house : HouseManager.getHouses()) {
			for (Domain domain : house.getDomains().values()) {
				if (domain == null || domain.isNull())
					continue;
				if (domain.getReligion() != religion)
					continue;
				result.add(new DomainEntry(domain.getDomainTitle().getString(), chatColorForHouse(house.getHouseColor())));
			}
		}
		// Names are sorted without regard to case so the chat list order is stable between calls.
		result.sort(Comparator.comparing(DomainEntry::name, String.CASE_INSENSITIVE_ORDER));
		return result;
	}

	/**
	 * Maps a house color name to a chat color without regard to case, so Orange gives GOLD. Null
	 * or unrecognized names give WHITE.
	 */
	private static ChatFormatting chatColorForHouse(String color) {
		if (color == null)
			return ChatFormatting.WHITE;
		return switch (color.toLowerCase(Locale.ROOT)) {
			case "red" -> ChatFormatting.RED;
			case "green" -> ChatFormatting.DARK_GREEN;
			case "lime" -> ChatFormatting.GREEN;
			case "blue" -> ChatFormatting.BLUE;
			case "aqua" -> ChatFormatting.AQUA;
			case "purple" -> ChatFormatting.DARK_PURPLE;
			case "pink" -> ChatFormatting.LIGHT_PURPLE;
			case "yellow" -> ChatFormatting.YELLOW;
			case "orange" -> ChatFormatting.GOLD;
			case "black" -> ChatFormatting.DARK_GRAY;
			default -> ChatFormatting.WHITE;
		};
	}

	/**
	 * Builds the "Name X%" pairs for one server in report order. The comma goes before every entry
	 * except the first, so the line has no trailing separator.
	 */
	private static Component formatServerReligionPercents(GlobalStats stats, String serverId) {
		MutableComponent result = Component.m_237119_();
		boolean first = true;
		for (Religion religion : reportReligions()) {
			if (!first) {
				result.m_7220_(Component.m_237113_(", "));
			}
			first = false;
			result.m_7220_(religionName(religion).m_6881_().m_130940_(ChatFormatting.YELLOW)).m_7220_(Component.m_237113_(" " + stats.getServerSpreadPercent(serverId, religion) + "%").m_130940_(ChatFormatting.GRAY));
		}
		return result;
	}

	/**
	 * Holds one domain's display name and the chat color taken from its owning house.
	 */
	private record DomainEntry(String name, ChatFormatting color) {
	}

	/**
	 * Holds the follower counts from collectLocalSnapshot together with their precomputed sum.
	 */
	private record LocalReligionSnapshot(EnumMap<Domain.Religion, Integer> followers, int totalFollowers) {
		private int spreadPercent(Domain.Religion religion) {
			// Rounds to the nearest whole percent: 1 follower out of 3 gives 33. With no followers
			// at all it returns 0 instead of dividing by zero. Rounded shares need not add up to
			// 100.
			return this.totalFollowers <= 0 ? 0 : (int) Math.round(this.followers.getOrDefault(religion, 0) * 100.0 / this.totalFollowers);
		}
	}
}
