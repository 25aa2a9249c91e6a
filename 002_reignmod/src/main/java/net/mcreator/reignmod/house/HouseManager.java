package net.mcreator.reignmod.house;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.reignmod.basics.PlayerNameFormatter;
import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.networking.ReignNetworking;
import net.mcreator.reignmod.networking.packet.S2C.PlayersPrefixesSyncS2CPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Lookups over the houses in HouseSavedData. A lord leads a house and its first domain; a knight
 * leads a domain of a house; every other member belongs to a domain's players. Lookups return the
 * null objects new House() / new Domain() when nothing matches.
 */
public class HouseManager {
	private static Collection<House> houses() {
		return HouseSavedData.getInstance().getHouseData().getHouses().values();
	}

	public static Collection<House> getHouses() {
		return houses();
	}

	public static House getHouseByLordUUID(String lordUUID) {
		House house = lordUUID == null ? null : HouseSavedData.getInstance().getHouseData().getHouses().get(lordUUID);
		return house == null ? new House() : house;
	}

	/** The house of a suzerain: the house they lead, or the house of the domain they lead. */
	public static House getHouseBySuzerainUUID(String suzerainUUID) {
		House house = getHouseByLordUUID(suzerainUUID);
		return house.isNull() ? getHouseByLordUUID(getDomainByKnightUUID(suzerainUUID).getLordUUID()) : house;
	}

	public static Domain getDomainByKnightUUID(String knightUUID) {
		for (House house : houses()) {
			Domain domain = knightUUID == null ? null : house.getDomains().get(knightUUID);
			if (domain != null)
				return domain;
		}
		return new Domain();
	}

	/** The domain the player leads, else the domain that counts the player as a member. */
	public static Domain getPlayerDomain(Player player) {
		String uuid = player.m_20149_();
		Domain led = getDomainByKnightUUID(uuid);
		if (!led.isNull())
			return led;
		for (House house : houses())
			for (Domain domain : house.getDomains().values())
				if (domain.getPlayers().contains(uuid))
					return domain;
		return new Domain();
	}

	public static House getPlayerHouse(Player player) {
		House led = getHouseByLordUUID(player.m_20149_());
		return led.isNull() ? getHouseByLordUUID(getPlayerDomain(player).getLordUUID()) : led;
	}

	public static boolean isPlayerLord(Player player) {
		return !getHouseByLordUUID(player.m_20149_()).isNull();
	}

	// A lord leads his own first domain, so he is a knight too.
	public static boolean isPlayerKnight(Player player) {
		return !getDomainByKnightUUID(player.m_20149_()).isNull();
	}

	/** A knight's suzerain is his lord (a lord is his own), a member's is the knight of his domain. */
	public static String resolvePlayerSuzerain(String playerUUID) {
		Domain led = getDomainByKnightUUID(playerUUID);
		if (!led.isNull())
			return led.getLordUUID();
		for (House house : houses())
			for (Domain domain : house.getDomains().values())
				if (domain.getPlayers().contains(playerUUID))
					return domain.getKnightUUID();
		return "";
	}

	public static String getDomainLordByKnight(String knightUUID) {
		Domain domain = getDomainByKnightUUID(knightUUID);
		return domain.isNull() ? null : domain.getLordUUID();
	}

	public static String getPlayerDomainKnight(ServerPlayer player) {
		Domain domain = getPlayerDomain(player);
		return domain.isNull() ? null : domain.getKnightUUID();
	}

	public static String getPlayerHouseLord(ServerPlayer player) {
		House house = getPlayerHouse(player);
		return house.isNull() ? null : house.getLordUUID();
	}

	public static String getPlayerHouseColorCode(ServerPlayer player) {
		House house = getPlayerHouse(player);
		return house.isNull() ? "" : House.colorCode(house.getHouseColor());
	}

	public static String getPlayerHouseTitle(ServerPlayer player) {
		return getPlayerHouse(player).getHouseTitle();
	}

	public static String getPlayerDomainTitle(ServerPlayer player) {
		return getPlayerDomain(player).getDomainTitle().getString();
	}

	/** The online name, else the last name seen; null for a blank or unknown UUID. */
	public static String getOfflinePlayerName(String uuid) {
		if (uuid == null || uuid.isBlank())
			return null;
		ServerLevel level = HouseSavedData.getServerInstance();
		try {
			ServerPlayer online = level == null ? null : level.m_7654_().m_6846_().m_11259_(UUID.fromString(uuid));
			if (online != null)
				return online.m_36316_().getName();
		} catch (IllegalArgumentException ignored) {
		}
		return HouseSavedData.getInstance().getPlayerNames().get(uuid);
	}

	/** Founds the lord's house with its first domain on the given claim; the incubator is its anchor. */
	public static House foundHouse(ServerPlayer lord, String claimId, int x, int y, int z) {
		ReignModModVariables.PlayerVariables vars = lord.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		String name = lord.m_36316_().getName();
		House house = getHouseByLordUUID(lord.m_20149_());
		if (house.isNull()) {
			// KingdomCreate names the kingdom after the lord's scoreboard team.
			PlayerTeam team = lord.m_9236_().m_6188_().m_83500_(name);
			String color = "biruz".equals(vars.PlayerColor) ? "aqua" : vars.PlayerColor;
			house = new House(lord.m_20149_(), team == null ? name : team.m_5758_(), color == null ? "" : color);
			house.getDomains().put(lord.m_20149_(), new Domain(lord.m_20149_(), lord.m_20149_(), name));
			HouseSavedData.getInstance().getHouseData().getHouses().put(lord.m_20149_(), house);
			ReignEvents.onHouseCreated(house.getHouseTitle(), name);
		}
		house.setClaimId(claimId);
		house.getDomains().get(lord.m_20149_()).setClaimId(claimId);
		house.setIncubator(x, y, z);
		// The lord is his own suzerain.
		lord.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.house = lord.m_20149_();
			capability.syncPlayerVariables(lord);
		});
		playerPrefixSynchronize(lord);
		allPlayersPrefixPacketSend();
		return house;
	}

	public static void playerPrefixSynchronize(ServerPlayer player) {
		playerPrefixSynchronize(player, player.f_8941_.m_9290_());
	}

	/**
	 * The status prefix is the house's coloured title; spectators and freemen get none. The
	 * server's display name is rebuilt with it.
	 */
	public static void playerPrefixSynchronize(ServerPlayer player, GameType gameType) {
		House house = getPlayerHouse(player);
		String prefix = house.isNull() || gameType == GameType.SPECTATOR ? "" : "§r[" + house.getHouseTitleWithColor() + "] ";
		player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.player_prefix = prefix;
			capability.syncPlayerVariables(player);
		});
		player.refreshDisplayName();
	}

	/** Sends every online player's variables again, and every client the display names of all of them. */
	public static void allPlayersPrefixPacketSend() {
		ServerLevel level = HouseSavedData.getServerInstance();
		if (level == null)
			return;
		Map<String, String> names = new HashMap<>();
		for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_())
			player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.syncPlayerVariables(player);
				names.put(player.m_20149_(), PlayerNameFormatter.buildDisplayName(player, capability.player_prefix));
			});
		ReignNetworking.sendToAllPlayers(new PlayersPrefixesSyncS2CPacket(names));
	}

	/** Copies the domain's religion and zeal into the variables of its online members. */
	public static void syncDomainReligionForOnlinePlayers(Domain domain) {
		ServerLevel level = HouseSavedData.getServerInstance();
		if (domain == null || domain.isNull() || level == null)
			return;
		HouseSavedData.markDirty();
		for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
			if (!domain.getPlayers().contains(player.m_20149_()))
				continue;
			player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.domain_religion = domain.getReligion().name();
				capability.domain_religious_zeal = domain.getReligiousZeal();
				capability.syncPlayerVariables(player);
			});
		}
	}
}
