// Stand-in for Minecraft: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType mode = GameType.SURVIVAL;

	public GameType m_9290_() { // getGameModeForPlayer
		return mode;
	}

	public void set(GameType g) {
		mode = g;
	}
}
