package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Whether a main licence can be raised to level 3: a main licence held at level 2. Both level 3
 * buttons (the two branches) use it.
 */
public class MainLvlUp3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsHaveMainLicensesProcedure.execute(entity) && ReturnMLVLProcedure.execute(entity) == 2;
	}
}
