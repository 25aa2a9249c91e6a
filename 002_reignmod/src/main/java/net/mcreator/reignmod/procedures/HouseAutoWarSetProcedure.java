/*
 * Applies the auto-war checkbox to the house whose lord owns the incubator at x, y, z, and
 * refreshes the incubator afterwards.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseRoleService;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Keeps the war window's auto-war checkbox in the house, for its lord or regent.
 */
public class HouseAutoWarSetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, boolean autoWar) {
		if (!(entity instanceof ServerPlayer player))
			return;
		// The house is found through the incubator's lord rather than the clicking player, so a
		// regent changes his lord's house.
		String lordUUID = HouseRoleService.getIncubatorLordUUID(player.m_9236_(), BlockPos.m_274561_(x, y, z));
		House house = HouseManager.getHouseByLordUUID(lordUUID);
		// Nothing happens when no house matches, when the flag already has this value, or when
		// HouseRoleService refuses the player; in each case the incubator update is skipped.
		if (house.isNull() || house.isAutoWar() == autoWar || !HouseRoleService.canManageHouseCrisis(player.m_20149_(), lordUUID))
			return;
		house.setAutoWar(autoWar);
		house.updateIncubatorInfo();
	}
}
