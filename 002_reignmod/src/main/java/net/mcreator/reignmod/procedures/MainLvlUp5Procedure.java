package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Whether a main licence can be raised to level 5: a main licence held at level 4.
 */
public class MainLvlUp5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsHaveMainLicensesProcedure.execute(entity) && ReturnMLVLProcedure.execute(entity) == 4;
	}
}
