/*
 * Tests whether any of the five main licence flags is set in the entity's player variables; a null
 * entity is false, and one without the capability is judged on fresh default variables.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Any main licence: the set RefuseLicenseProcedure revokes.
 */
public class IsHaveMainLicensesProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ReignModModVariables.PlayerVariables vars = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		return vars.license_woodcuter || vars.license_miner || vars.license_smith || vars.license_farmer || vars.license_cowboy;
	}
}
