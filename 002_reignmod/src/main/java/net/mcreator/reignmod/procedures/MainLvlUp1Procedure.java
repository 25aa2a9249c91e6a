package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Whether a main licence can be raised to level 1: a main licence held at level 0.
 */
public class MainLvlUp1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsHaveMainLicensesProcedure.execute(entity) && ReturnMLVLProcedure.execute(entity) == 0;
	}
}
