package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Does nothing yet: the mine's workers and its work are not in the present code.
 */
public class MineWorkerAddProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double hitX, double hitY, double hitZ) {
	}
}
