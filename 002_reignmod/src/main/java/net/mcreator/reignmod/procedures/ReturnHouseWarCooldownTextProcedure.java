package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The hours, rounded up, until the house at the incubator may go to war again; empty when it may.
 */
public class ReturnHouseWarCooldownTextProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		if (ReturnHouseWarIsCooldownProcedure.execute(world, x, y, z))
			return "";
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (blockEntity == null)
			return "";
		long left = blockEntity.getPersistentData().m_128454_("war_cooldown_end") - System.currentTimeMillis();
		return Component.m_237110_("translation.key.house_war_cooldown", (left + 3_599_999) / 3_600_000).getString();
	}
}
