/*
 * True when the block entity at the position stores "RENUNCIATION" as its world_event string. An
 * absent block entity gives false.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ReturnWorldEventRenunciationProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		return _blockEntity != null && _blockEntity.getPersistentData().m_128461_("world_event").equals("RENUNCIATION");
	}
}
