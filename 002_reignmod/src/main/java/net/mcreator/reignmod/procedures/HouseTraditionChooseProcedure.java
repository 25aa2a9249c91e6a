/*
 * Records a tradition on the player's own house when he uses his own incubator. It then refreshes
 * the incubator and announces the choice through ReignEvents with the house title and the player's
 * display name.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseRoleService;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * The lord chooses his house's tradition at his own incubator, once: a house that has one keeps
 * it.
 */
public class HouseTraditionChooseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, House.Tradition tradition) {
		if (!(entity instanceof ServerPlayer player))
			return;
		House house = HouseManager.getHouseByLordUUID(player.m_20149_());
		// Both checks must pass: the player is lord of a house, and the incubator's lord UUID
		// equals his own. A regent, or a lord at another lord's incubator, gets the owner-only
		// message.
		if (house.isNull() || !player.m_20149_().equals(HouseRoleService.getIncubatorLordUUID(player.m_9236_(), BlockPos.m_274561_(x, y, z)))) {
			player.m_213846_(Component.m_237115_("translation.key.house_tradition.owner_only").m_130940_(ChatFormatting.RED));
			return;
		}
		if (house.getTradition() != null) {
			player.m_213846_(Component.m_237115_("translation.key.house_tradition.already_chosen").m_130940_(ChatFormatting.RED));
			return;
		}
		house.setTradition(tradition);
		house.updateIncubatorInfo();
		// The announcement is sent only after the tradition has been stored and the incubator
		// refreshed.
		ReignEvents.onHouseTraditionSelected(house.getHouseTitle(), player.m_5446_().getString(), tradition);
	}
}
