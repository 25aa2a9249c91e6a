package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Whether a main licence can be raised to level 4: a main licence held at level 3.
 */
public class MainLvlUp4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsHaveMainLicensesProcedure.execute(entity) && ReturnMLVLProcedure.execute(entity) == 3;
	}
}
