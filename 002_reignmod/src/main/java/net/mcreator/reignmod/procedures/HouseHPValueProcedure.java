/*
 * Gives the war window's hit-point figure, read from the "hp" tag on the incubator's block entity.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.House;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The hit points of the house at the incubator, as "hp/100".
 */
public class HouseHPValueProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		// A missing block entity shows as 0/100, and a stored 73 shows as 73/100.
		return (blockEntity == null ? 0 : blockEntity.getPersistentData().m_128451_("hp")) + "/" + House.MAX_HP;
	}
}
