package net.mcreator.reignmod.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * A house may go to war when it is at peace and its war cooldown is over.
 */
public class ReturnHouseCanWarProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return !ReturnHouseWarProcedure.execute(world, x, y, z) && ReturnHouseWarIsCooldownProcedure.execute(world, x, y, z);
	}
}
