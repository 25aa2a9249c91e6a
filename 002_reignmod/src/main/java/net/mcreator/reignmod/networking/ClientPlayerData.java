package net.mcreator.reignmod.networking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

/**
 * The client's copy of what the server sends it: every online player's full display name (house
 * prefix, leader badge, name and surname) keyed by UUID string, the last door asked about with its
 * permission, and the last chunk's break permission (the lock packets fill these two).
 */
public class ClientPlayerData {
    private static final Map<String, String> playersPrefixes = new HashMap<>();
    private static BlockPos lastKnownDoor;
    private static boolean lastKnownDoorAvailable;
    private static int lastKnownChunkX, lastKnownChunkZ;
    private static boolean lastKnownChunkCanBreak;

    public static Map<String, String> getPlayersPrefixes() {
        return playersPrefixes;
    }

    public static void setPlayersPrefixes(Map<String, String> prefixes) {
        playersPrefixes.clear();
        playersPrefixes.putAll(prefixes);
    }

    public static boolean isLastKnownDoorEmpty() {
        return lastKnownDoor == null;
    }

    public static boolean isLastKnownDoor(BlockPos pos) {
        return pos.equals(lastKnownDoor);
    }

    public static boolean isLastKnownDoorAvailable() {
        return lastKnownDoorAvailable;
    }

    public static void setLastKnownDoor(BlockPos pos, boolean available) {
        lastKnownDoor = pos;
        lastKnownDoorAvailable = available;
    }

    public static void setLastKnownChunk(int chunkX, int chunkZ, boolean canBreak, boolean warStateEnabled, boolean siegeStateEnabled, boolean strongWallsEnabled,
            boolean orderProtectionEnabled, int houseLevel, double protectionCoefficient) {
        lastKnownChunkX = chunkX;
        lastKnownChunkZ = chunkZ;
        lastKnownChunkCanBreak = canBreak;
    }
}
