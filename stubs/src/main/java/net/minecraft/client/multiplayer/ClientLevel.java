// Stand-in for Minecraft: the client's copy of a level (it holds only the client's player).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ClientLevel extends Level {
	public final List<Player> players = new ArrayList<>();

	public ClientLevel(ResourceKey<Level> key) {
		super(key, true, new LevelData());
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public List<Player> m_6907_() {
		return players;
	}
}
