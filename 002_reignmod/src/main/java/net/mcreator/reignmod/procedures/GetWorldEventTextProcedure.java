/*
 * Reads the "world_event" string from the persistent data of the block entity at the given
 * position and turns it into a bold, translated label for display. Each known event name has its
 * own translation key, and some also add the black colour code. Any other value falls through to
 * the "empty" label.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GetWorldEventTextProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		String type = "";
		type = (new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				// With no block entity here the value is an empty string, which matches no event
				// name and so yields the "empty" label.
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), "world_event"));
		if (type.equals("PLAGUE"))
			return "§l" + Component.m_237115_("translation.key.world_event.plague").getString();
		if (type.equals("FAMINE"))
			return "§l" + Component.m_237115_("translation.key.world_event.famine").getString();
		if (type.equals("FIRES"))
			return "§l§0" + Component.m_237115_("translation.key.world_event.fires").getString();
		if (type.equals("GOLDEN_AGE"))
			return "§l" + Component.m_237115_("translation.key.world_event.golden_age").getString();
		if (type.equals("RENUNCIATION"))
			return "§l" + Component.m_237115_("translation.key.world_event.renunciation").getString();
		if (type.equals("OBLIVION"))
			return "§l§0" + Component.m_237115_("translation.key.world_event.oblivion").getString();
		if (type.equals("COLONIZATION"))
			return "§l§0" + Component.m_237115_("translation.key.world_event.colonization").getString();
		if (type.equals("FIGHT_HERESY"))
			return "§l§0" + Component.m_237115_("translation.key.world_event.fight_heresy").getString();
		if (type.equals("REARMAMENT"))
			return "§l§0" + Component.m_237115_("translation.key.world_event.rearmament").getString();
		if (type.equals("DROUGHT"))
			return "§l" + Component.m_237115_("translation.key.world_event.drought").getString();
		// Reached for unknown names as well as a missing tag.
		return "§l" + Component.m_237115_("translation.key.world_event.empty").getString();
	}
}
