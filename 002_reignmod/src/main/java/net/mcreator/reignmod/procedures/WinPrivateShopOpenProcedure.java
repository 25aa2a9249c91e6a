package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Does nothing yet: the private shop's menu is not named in the present code.
 */
public class WinPrivateShopOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}
}
