// Stand-in for Minecraft: a loaded chunk (every chunk is loaded); its blocks stay in the level.
package net.minecraft.world.level.chunk;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
	private final Level level;
	private final int x, z;

	public LevelChunk() {
		this(null, 0, 0);
	}

	public LevelChunk(Level level, int x, int z) {
		this.level = level;
		this.x = x;
		this.z = z;
	}

	public Map<BlockPos, BlockEntity> m_62954_() { // getBlockEntities
		return level == null ? Map.of() : level.blockEntitiesInChunk(x, z);
	}
}
