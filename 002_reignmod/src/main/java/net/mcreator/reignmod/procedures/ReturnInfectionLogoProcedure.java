/*
 * Returns true only when plague_infection is above zero. A null entity gives false, and an entity
 * without the capability is judged by a new PlayerVariables.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnInfectionLogoProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection > 0) {
			return true;
		}
		return false;
	}
}
