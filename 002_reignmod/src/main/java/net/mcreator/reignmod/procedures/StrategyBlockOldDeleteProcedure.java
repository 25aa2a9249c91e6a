/*
 * Removes an old strategy block at the given position, but only when it is that block and its
 * stored "UUID" matches the given owner; otherwise the world is left alone.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class StrategyBlockOldDeleteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, String ownerUUID) {
		if (ownerUUID == null)
			return;
		// The block type is checked first, so the block entity data is only read for a strategy
		// block.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == ReignModModBlocks.STRATEGY_BLOCK.get()
				&& new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						// A position without a block entity yields an empty string, so the match
						// fails for any non-empty owner UUID.
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(x, y, z), "UUID").equals(ownerUUID))
			world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
	}
}
