/*
 * True only when the entity's ADD_LVL is at least 2. A null entity gives false, and a missing
 * capability falls back to fresh PlayerVariables defaults.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

public class Alvl2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL >= 2) {
			return true;
		} else {
			return false;
		}
	}
}
