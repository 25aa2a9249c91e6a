package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Segment 8 of the war window's ten-part hit-point bar: lit while the house at the incubator
 * has more than 70 of its 100 hit points.
 */
public class HouseHP8Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		return blockEntity != null && blockEntity.getPersistentData().m_128451_("hp") > 70;
	}
}
