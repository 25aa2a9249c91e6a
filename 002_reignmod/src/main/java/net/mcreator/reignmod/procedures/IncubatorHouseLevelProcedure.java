package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The house's standing: its influence, the measure by which the kingdom weighs its houses.
 */
public class IncubatorHouseLevelProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		return "" + (blockEntity == null ? 0 : blockEntity.getPersistentData().m_128451_("influence"));
	}
}
