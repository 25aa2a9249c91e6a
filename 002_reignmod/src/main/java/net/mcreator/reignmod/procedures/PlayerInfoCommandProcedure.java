/*
 * Builds a report on a target player's reign state and sends it to the command source one message
 * per line. It reads the player's capability-backed variables and several HouseManager lookups:
 * house, domain, suzerain, lord and knight status, and wanted lists. Private helpers turn each
 * value into text. sanitize and valueOrDash print null, blank or quoted-empty text as a dash, and
 * formatDouble prints whole numbers without decimals. The method only reads state and sends
 * messages.
 */
package net.mcreator.reignmod.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerInfoCommandProcedure {
	public static void execute(CommandSourceStack source, ServerPlayer targetPlayer) {
		if (source == null || targetPlayer == null)
			return;
		// If the player has no variables capability, a fresh default PlayerVariables is used, so
		// every field prints its default value and the command still runs.
		ReignModModVariables.PlayerVariables variables = targetPlayer.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		House house = HouseManager.getPlayerHouse(targetPlayer);
		Domain domain = HouseManager.getPlayerDomain(targetPlayer);
		// The player's house field holds the suzerain's UUID. It is normalised first so that null
		// or quoted-empty values count as "no suzerain".
		String suzerainUuid = sanitize(variables.house);
		// With a blank UUID, a placeholder House is used and no lookup runs with an empty key. The
		// final title line then depends only on the isNull check.
		House suzerainHouse = suzerainUuid.isEmpty() ? new House() : HouseManager.getHouseBySuzerainUUID(suzerainUuid);
		String suzerainName = suzerainUuid.isEmpty() ? "-" : HouseManager.getOfflinePlayerName(suzerainUuid);
		String lordStatus = HouseManager.isPlayerLord(targetPlayer) ? "yes" : "no";
		String knightStatus = HouseManager.isPlayerKnight(targetPlayer) ? "yes" : "no";
		// Each line is built inside a supplier lambda, so the values it captures have to be
		// effectively final locals; that is why they are computed above.
		source.m_288197_(() -> Component.m_237113_("=== Reign Info: " + targetPlayer.m_36316_().getName() + " ==="), false);
		source.m_288197_(() -> Component.m_237113_("UUID: " + targetPlayer.m_20149_()), false);
		source.m_288197_(() -> Component.m_237113_("House suzerain UUID: " + valueOrDash(suzerainUuid)), false);
		source.m_288197_(() -> Component.m_237113_("House suzerain name: " + valueOrDash(suzerainName)), false);
		source.m_288197_(() -> Component.m_237113_("House: " + getHouseLabel(house)), false);
		source.m_288197_(() -> Component.m_237113_("Domain: " + getDomainLabel(domain)), false);
		source.m_288197_(() -> Component.m_237113_("Lord: " + lordStatus + ", Knight: " + knightStatus), false);
		// This checks every known house on each call; see getWantedInHouses.
		source.m_288197_(() -> Component.m_237113_("Wanted in houses: " + getWantedInHouses(targetPlayer.m_20149_())), false);
		source.m_288197_(() -> Component.m_237113_("Main profession: " + getMainProfession(variables) + " | lvl " + formatDouble(variables.MAIN_LVL)), false);
		source.m_288197_(() -> Component.m_237113_("Additional profession: " + getAdditionalProfession(variables) + " | lvl " + formatDouble(variables.ADD_LVL)), false);
		source.m_288197_(() -> Component.m_237113_("R_LVL: " + variables.R_LVL + ", efficiency: " + formatDouble(variables.efficiency) + ", job demand: " + formatDouble(variables.JobDemand)), false);
		source.m_288197_(() -> Component.m_237113_("Criminal: " + variables.isCriminal + ", vaccinated: " + variables.vaccinated + ", plague: " + formatDouble(variables.plague_infection)), false);
		source.m_288197_(() -> Component.m_237113_("Days online: " + formatDouble(variables.DaysOnline) + ", last enter day: " + formatDouble(variables.LastEnter_Day) + ", first enter: " + variables.FirstEnter), false);
		source.m_288197_(() -> Component.m_237113_("VIP: " + formatDouble(variables.vip) + ", tax in transaction: " + formatDouble(variables.taxInTransaction)), false);
		source.m_288197_(() -> Component.m_237113_("Last refuse day/week: " + formatDouble(variables.last_refuse_day) + "/" + formatDouble(variables.last_refuse_week)), false);
		source.m_288197_(() -> Component.m_237113_("Prison house: " + getPrisonHouseLabel(variables.prison_house)), false);
		source.m_288197_(() -> Component.m_237113_("Prefix: " + valueOrDash(sanitize(variables.player_prefix))), false);
		source.m_288197_(() -> Component.m_237113_("Suffix: " + valueOrDash(sanitize(variables.player_suffix))), false);
		source.m_288197_(() -> Component.m_237113_("Market goods count: " + valueOrDash(sanitize(variables.market_goods_count))), false);
		source.m_288197_(() -> Component.m_237113_("Last oblivion: " + formatDouble(variables.player_last_oblivion)), false);
		// The suzerain house title is added only when the suzerain lookup found a real house.
		if (!suzerainHouse.isNull())
			source.m_288197_(() -> Component.m_237113_("Suzerain house title: " + valueOrDash(suzerainHouse.getHouseTitle())), false);
	}

	/**
	 * Formats a house as its title followed by the lord UUID in brackets, for example "Title
	 * [uuid]". A missing or placeholder house prints "-".
	 */
	private static String getHouseLabel(House house) {
		if (house == null || house.isNull())
			return "-";
		return house.getHouseTitle() + " [" + valueOrDash(house.getLordUUID()) + "]";
	}

	private static String getDomainLabel(Domain domain) {
		if (domain == null || domain.isNull())
			return "-";
		// The knight's UUID is resolved to an offline player name. A blank UUID skips the lookup
		// and shows "-" in the brackets.
		String knightUuid = sanitize(domain.getKnightUUID());
		String knightName = knightUuid.isEmpty() ? "-" : HouseManager.getOfflinePlayerName(knightUuid);
		return domain.getDomainTitle().getString() + " [" + valueOrDash(knightName) + "]";
	}

	/**
	 * The prison field stores a lord UUID. If no house matches it, the bare UUID is printed
	 * instead of a title.
	 */
	private static String getPrisonHouseLabel(String houseLordUuid) {
		String normalized = sanitize(houseLordUuid);
		if (normalized.isEmpty())
			return "-";
		House house = HouseManager.getHouseByLordUUID(normalized);
		if (house == null || house.isNull())
			return normalized;
		return house.getHouseTitle() + " [" + normalized + "]";
	}

	private static String getWantedInHouses(String playerUuid) {
		List<String> houseTitles = new ArrayList<>();
		// Null and placeholder houses are skipped. Titles keep the order in which getHouses
		// returns them and are joined with commas.
		for (House house : HouseManager.getHouses()) {
			if (house == null || house.isNull())
				continue;
			if (house.isWanted(playerUuid))
				houseTitles.add(house.getHouseTitle());
		}
		return houseTitles.isEmpty() ? "-" : String.join(", ", houseTitles);
	}

	/**
	 * Lists every main-profession license the player holds, in a fixed order. For example, smith
	 * and farmer licenses give "smith, farmer", and no licenses give "-".
	 */
	private static String getMainProfession(ReignModModVariables.PlayerVariables variables) {
		List<String> active = new ArrayList<>();
		if (variables.license_woodcuter)
			active.add("woodcutter");
		if (variables.license_smith)
			active.add("smith");
		if (variables.license_miner)
			active.add("miner");
		if (variables.license_farmer)
			active.add("farmer");
		if (variables.license_cowboy)
			active.add("cowboy");
		return active.isEmpty() ? "-" : String.join(", ", active);
	}

	private static String getAdditionalProfession(ReignModModVariables.PlayerVariables variables) {
		List<String> active = new ArrayList<>();
		if (variables.license_fisher)
			active.add("fisher");
		if (variables.license_soldier)
			active.add("soldier");
		if (variables.license_alchemist)
			active.add("alchemist");
		if (variables.license_librarian)
			active.add("librarian");
		if (variables.license_hunter)
			active.add("hunter");
		return active.isEmpty() ? "-" : String.join(", ", active);
	}

	// Treats null and a literal pair of quotes as empty
	private static String sanitize(String value) {
		if (value == null)
			return "";
		String trimmed = value.trim();
		if (Objects.equals(trimmed, "\"\""))
			return "";
		return trimmed;
	}

	private static String valueOrDash(String value) {
		// The emptiness test uses the sanitized form, but a non-empty result is the original
		// value, untrimmed.
		return sanitize(value).isEmpty() ? "-" : value;
	}

	private static String formatDouble(double value) {
		// Whole values print as integers, for example 3.0 gives "3". Other values print with two
		// decimals in the ROOT locale, so 2.456 gives "2.46" with a dot on any system.
		if (value == Math.rint(value))
			return Long.toString(Math.round(value));
		return String.format(Locale.ROOT, "%.2f", value);
	}
}
