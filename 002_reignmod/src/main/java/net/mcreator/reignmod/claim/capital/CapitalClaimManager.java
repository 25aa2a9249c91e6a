package net.mcreator.reignmod.claim.capital;

import java.util.Map;
import java.util.UUID;

import net.mcreator.reignmod.house.HouseSavedData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Player lookups for the capital.
 */
public class CapitalClaimManager {
	/** The UUID of an online player by name, else of a player seen before; null if unknown. */
	public static UUID getOfflinePlayerUUID(MinecraftServer server, String name) {
		if (name == null)
			return null;
		for (ServerPlayer player : server.m_6846_().m_11314_())
			if (player.m_36316_().getName().equalsIgnoreCase(name))
				return player.m_20148_();
		for (Map.Entry<String, String> entry : HouseSavedData.getInstance().getPlayerNames().entrySet())
			if (entry.getValue().equalsIgnoreCase(name))
				return UUID.fromString(entry.getKey());
		return null;
	}
}
