package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseRoleService;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * The war window's buttons, for the lord or regent of the house at the incubator: 3 declares war
 * (martial law), 2 a siege during the war, 4 removes the suspicion and so ends the war and its
 * siege, which starts the cooldown before the next war. A press the rules forbid does nothing.
 */
public class HouseWarStateProcedure {
	public static final int WAR_COOLDOWN_HOURS = 24;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, int buttonID) {
		if (!(entity instanceof ServerPlayer player))
			return;
		String lordUUID = HouseRoleService.getIncubatorLordUUID(player.m_9236_(), BlockPos.m_274561_(x, y, z));
		House house = HouseManager.getHouseByLordUUID(lordUUID);
		if (house.isNull() || !HouseRoleService.canManageHouseCrisis(player.m_20149_(), lordUUID))
			return;
		if (buttonID == 3 && ReturnHouseCanWarProcedure.execute(world, x, y, z)) {
			house.enableWarState();
			ReignEvents.onHouseMartialLawEnabled(house.getHouseTitle());
		} else if (buttonID == 2 && ReturnHouseCanSiegeProcedure.execute(world, x, y, z)) {
			house.enableSiegeState();
			ReignEvents.onHouseSiegeEnabled(house.getHouseTitle());
		} else if (buttonID == 4 && house.isWarStateEnabled()) {
			house.disableWarState(System.currentTimeMillis() + WAR_COOLDOWN_HOURS * 3_600_000L);
			ReignEvents.onHouseMartialLawDisabled(house.getHouseTitle());
		} else {
			return;
		}
		house.updateIncubatorInfo();
	}
}
