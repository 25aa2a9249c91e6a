/*
 * Formats the stored world_event_hours as the hours-left line of the fund's event tab.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Hours left of the fund's event's current phase; empty with no event.
 */
public class GetWorldEventTimeProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_blockEntity == null)
			return "";
		CompoundTag tag = _blockEntity.getPersistentData();
		if (tag.m_128461_("world_event").isEmpty())
			return "";
		// Only an empty event name hides the line, so the hours show in the active phase and in
		// the outcome phase alike.
		return Component.m_237110_("translation.key.world_event.hours_left", tag.m_128451_("world_event_hours")).getString();
	}
}
