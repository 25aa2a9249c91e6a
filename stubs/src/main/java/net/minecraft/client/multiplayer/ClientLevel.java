// Stand-in for Minecraft: the client's copy of a level. It holds the client's player; its blocks are
// read from the server's level, as the game keeps them in sync. It keeps its own block entities:
// each is made from the server's one's update tag when the client first sees it, and reads that
// one's update packet when the server sends the block (sendBlockUpdated).
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.LevelData;

public class ClientLevel extends Level {
	public final List<Player> players = new ArrayList<>();
	private final Map<BlockEntity, BlockEntity> own = new WeakHashMap<>(); // by the server's one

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
	public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
		BlockEntity seen = Main.serverLevel(m_46472_()).m_7702_(pos);
		return seen == null ? null : own.computeIfAbsent(seen, s -> {
			BlockEntity be = ((EntityBlock) m_8055_(pos).m_60734_()).m_142194_(pos, m_8055_(pos));
			be.m_142339_(this);
			be.handleUpdateTag(s.m_5995_());
			return be;
		});
	}

	/** The server sent the block at pos: a block entity the client has seen there reads its update packet. */
	public void blockUpdated(BlockPos pos) {
		BlockEntity seen = Main.serverLevel(m_46472_()).m_7702_(pos);
		if (seen != null && own.containsKey(seen) && seen.m_58483_() instanceof ClientboundBlockEntityDataPacket p)
			own.get(seen).onDataPacket(null, p);
	}

	@Override
	public List<Player> m_6907_() {
		return players;
	}

	@Override
	public Map<BlockPos, BlockEntity> blockEntitiesInChunk(int chunkX, int chunkZ) { // as the chunk brings them
		Map<BlockPos, BlockEntity> seen = new HashMap<>();
		for (BlockPos pos : Main.serverLevel(m_46472_()).blockEntitiesInChunk(chunkX, chunkZ).keySet())
			seen.put(pos, m_7702_(pos));
		return seen;
	}

	public ClientChunkCache m_7726_() { // getChunkSource
		return new ClientChunkCache(this);
	}
}
