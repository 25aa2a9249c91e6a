/*
 * Turns the stored event name and outcome into the translation key of the consequence and returns
 * its translated text.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The consequence in force once the fund's event has an outcome (1 won, 2 lost); empty before.
 */
public class GetWorldEventResultTextProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_blockEntity == null)
			return "";
		CompoundTag tag = _blockEntity.getPersistentData();
		String event = tag.m_128461_("world_event").toLowerCase();
		if (event.isEmpty() || tag.m_128451_("world_event_outcome") == 0)
			return "";
		// The key uses the lowercased enum name, so a stored "X_Y" with outcome 1 gives
		// translation.key.world_event.x_y.win; any non-zero outcome other than 1 gives .lose.
		return Component.m_237115_("translation.key.world_event." + event + (tag.m_128451_("world_event_outcome") == 1 ? ".win" : ".lose")).getString();
	}
}
