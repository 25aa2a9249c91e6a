/*
 * Negation of IsHaveMainLicensesProcedure, except that a null entity gives false here too.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

public class IsNotHaveMainLicensesProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !IsHaveMainLicensesProcedure.execute(entity);
	}
}
