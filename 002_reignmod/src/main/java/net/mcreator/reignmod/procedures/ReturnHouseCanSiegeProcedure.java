package net.mcreator.reignmod.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * A siege is declared during a war, once.
 */
public class ReturnHouseCanSiegeProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return ReturnHouseWarProcedure.execute(world, x, y, z) && !ReturnHouseSiegeProcedure.execute(world, x, y, z);
	}
}
