/*
 * Negation of IsHaveAddLicensesProcedure, except that a null entity gives false here too.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

public class IsNotHaveAddLicensesProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !IsHaveAddLicensesProcedure.execute(entity);
	}
}
