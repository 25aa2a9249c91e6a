/*
 * Copies WorldEventManager's current data into the block entity's persistent tag, which the
 * Get…Text procedures of the event tab read back. The closing m_7260_ call passes the unchanged
 * block state twice with flag 3, so only the tag is new.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventData;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Server side: writes the world event onto the fund's block entity, where its event tab reads it
 * (world_event, world_event_hours, world_event_outcome, world_event_points,
 * world_event_initial_points).
 */
public class FundWorldEventUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		// With no block entity at the position there is nowhere to store the data, so the call
		// does nothing.
		if (_blockEntity == null)
			return;
		WorldEventData data = WorldEventManager.getData();
		CompoundTag tag = _blockEntity.getPersistentData();
		// With no active event the key is written as "" rather than skipped, and the readers take
		// that as no event; otherwise the enum constant's name() is stored.
		tag.m_128359_("world_event", data.getActiveEvent() == null ? "" : data.getActiveEvent().name());
		tag.m_128405_("world_event_hours", data.getHoursLeft());
		tag.m_128405_("world_event_outcome", data.getOutcome());
		tag.m_128405_("world_event_points", data.getPointsLeft());
		tag.m_128405_("world_event_initial_points", data.getInitialPoints());
		BlockState _bs = world.m_8055_(_bp);
		if (world instanceof Level _level)
			_level.m_7260_(_bp, _bs, _bs, 3);
	}
}
