// Stand-in for Minecraft: the client's copy of a level. It holds the client's player; its blocks and
// block entities are read from the server's level, as the game keeps them in sync.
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
	public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos) { // getBlockState
		return net.minecraft.server.Main.serverLevel(m_46472_()).m_8055_(pos);
	}

	@Override
	public net.minecraft.world.level.block.entity.BlockEntity m_7702_(net.minecraft.core.BlockPos pos) { // getBlockEntity
		return net.minecraft.server.Main.serverLevel(m_46472_()).m_7702_(pos);
	}

	@Override
	public List<Player> m_6907_() {
		return players;
	}

	@Override
	public java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntitiesInChunk(int chunkX, int chunkZ) {
		return net.minecraft.server.Main.serverLevel(m_46472_()).blockEntitiesInChunk(chunkX, chunkZ);
	}

	public ClientChunkCache m_7726_() { // getChunkSource
		return new ClientChunkCache(this);
	}
}
