package net.mcreator.reignmod.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;

/**
 * The situation of the house at the incubator: siege, war or peace.
 */
public class HouseSituationReturnTextProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		String situation = ReturnHouseSiegeProcedure.execute(world, x, y, z) ? "siege" : ReturnHouseWarProcedure.execute(world, x, y, z) ? "war" : "peace";
		return Component.m_237115_("translation.key.house_situation_" + situation).getString();
	}
}
