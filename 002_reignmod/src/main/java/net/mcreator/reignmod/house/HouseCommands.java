/*
 * Builds the translated chat replies for the domain a knight leads: its full member list, or the
 * members getSuspects returns for a span of days. Each reply falls back to a not-found key when
 * the knight leads no domain.
 */
package net.mcreator.reignmod.house;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

/**
 * Chat replies for /domain list and /domain suspects, for the domain the given knight leads.
 */
public class HouseCommands {
	public static Component getDomainPlayers(String knightUUID) {
		Domain domain = HouseManager.getDomainByKnightUUID(knightUUID);
		if (domain.isNull())
			return Component.m_237115_("translation.key.domain_not_found");
		return Component.m_237110_("translation.key.domain_players", domain.getDomainTitle(), domain.getPlayers().size(), names(domain.getPlayers()));
	}

	public static Component getDomainSuspectPlayers(String knightUUID, int days) {
		Domain domain = HouseManager.getDomainByKnightUUID(knightUUID);
		if (domain.isNull())
			return Component.m_237115_("translation.key.domain_not_found");
		Collection<String> suspects = domain.getSuspects(days);
		if (suspects.isEmpty())
			return Component.m_237110_("translation.key.domain_suspects_none", days);
		return Component.m_237110_("translation.key.domain_suspects", days, names(suspects));
	}

	/**
	 * Joins member UUIDs with a comma and a space, naming each player by their online or last seen
	 * name and keeping the raw UUID when no name is known. An empty collection gives an empty
	 * string.
	 */
	private static String names(Collection<String> uuids) {
		return uuids.stream().map(uuid -> {
			String name = HouseManager.getOfflinePlayerName(uuid);
			return name == null ? uuid : name;
		}).collect(Collectors.joining(", "));
	}
}
