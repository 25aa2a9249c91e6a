package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * True once the war cooldown of the house at the incubator is over: the war window then shows the
 * war and siege titles with their help, and in their place the cooldown text while it runs.
 */
public class ReturnHouseWarIsCooldownProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		return blockEntity != null && blockEntity.getPersistentData().m_128454_("war_cooldown_end") <= System.currentTimeMillis();
	}
}
