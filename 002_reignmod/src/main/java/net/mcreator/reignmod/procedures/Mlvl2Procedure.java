/*
 * True when the entity's MAIN_LVL is 2 or more; a null entity is false, and a missing capability
 * falls back to default variables.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

public class Mlvl2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ReignModModVariables.PlayerVariables()).MAIN_LVL >= 2) {
			return true;
		} else {
			return false;
		}
	}
}
