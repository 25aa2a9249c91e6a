package net.mcreator.reignmod.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * Does nothing yet: which particles the fund shows is not implied by the present code.
 */
public class FoundParticlesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
	}
}
