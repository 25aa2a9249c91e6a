/*
 * Tests whether any of the five additional licence flags is set in the entity's player variables;
 * a null entity is false, and one without the capability is judged on fresh default variables.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Any additional licence: the set RefuseAddLicenseProcedure revokes.
 */
public class IsHaveAddLicensesProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ReignModModVariables.PlayerVariables vars = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		return vars.license_fisher || vars.license_soldier || vars.license_librarian || vars.license_alchemist || vars.license_hunter;
	}
}
