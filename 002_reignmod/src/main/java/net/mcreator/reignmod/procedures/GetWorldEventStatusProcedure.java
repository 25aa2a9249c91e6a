/*
 * Maps the fund's stored event tags to one of four translated status keys.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The fund's event's phase: none, active, or its outcome (win, lose).
 */
public class GetWorldEventStatusProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		// Unlike the sibling readers, a missing block entity does not return early: the empty tag
		// reads as no event and gives the none status.
		CompoundTag tag = _blockEntity == null ? new CompoundTag() : _blockEntity.getPersistentData();
		String status = "none";
		if (!tag.m_128461_("world_event").isEmpty())
			status = tag.m_128451_("world_event_outcome") == 0 ? "active" : tag.m_128451_("world_event_outcome") == 1 ? "win" : "lose";
		return Component.m_237115_("translation.key.world_event.status." + status).getString();
	}
}
