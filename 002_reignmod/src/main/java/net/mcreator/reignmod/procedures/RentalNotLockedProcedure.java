/*
 * Reports whether the block at (x, y, z) is unlocked: it returns the negation of the block's
 * boolean "protected" property, and returns true when the block has no such boolean property.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class RentalNotLockedProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return (!(((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _getip1 ? world.m_8055_(BlockPos.m_274561_(x, y, z)).m_61143_((Property<Boolean>) _getip1) : false) == true));
	}
}
