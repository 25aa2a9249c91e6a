// Stand-in for Minecraft: the chunks the client holds; every chunk is loaded.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientChunkCache {
	private final ClientLevel level;

	public ClientChunkCache(ClientLevel level) {
		this.level = level;
	}

	public LevelChunk m_7587_(int x, int z, ChunkStatus status, boolean load) { // getChunk
		return new LevelChunk(level, x, z);
	}
}
