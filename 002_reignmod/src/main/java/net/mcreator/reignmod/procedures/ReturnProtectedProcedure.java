/*
 * Returns true only when the block state has a boolean "protected" property set to true; any other
 * block reads false.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ReturnProtectedProcedure {
	public static boolean execute(BlockState blockstate) {
		return blockstate.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _getbp4 && blockstate.m_61143_(_getbp4);
	}
}
