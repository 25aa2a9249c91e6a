package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Does nothing yet: what standing on the fund gives is not implied by the present code.
 */
public class FundGetBlackMarkProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}
}
