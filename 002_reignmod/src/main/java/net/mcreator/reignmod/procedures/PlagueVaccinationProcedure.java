/*
 * Marks a player as vaccinated and syncs the change. PlaguePlayerInfectionProcedure and
 * PlagueInfectionItemTakeProcedure then give lower infection chances, and PlagueSpawnProcedure
 * clears the flag on respawn.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

public class PlagueVaccinationProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.vaccinated = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
