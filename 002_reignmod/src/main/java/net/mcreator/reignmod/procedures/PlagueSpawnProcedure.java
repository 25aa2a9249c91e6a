/*
 * Settles plague state when a player respawns. Vaccination is always lost, a fatal infection
 * triggers the great death, and a mild one is pushed up. For example, infection 100 runs
 * PlagueGreatDeathProcedure and ends at 0, 30 becomes 50, and 75 and 0 stay as they are.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlagueSpawnProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		{
			// Cleared before the infection check, so a vaccination from PlagueVaccinationProcedure
			// lasts only until the next respawn.
			boolean _setval = false;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.vaccinated = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The threshold of 100 matches the cap that PlagueAddInfectionProcedure clamps to.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection >= 100) {
			PlagueGreatDeathProcedure.execute(entity);
			{
				// PlagueGreatDeathProcedure has already set infection to 0; this repeats it with
				// one more sync.
				double _setval = 0;
				entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plague_infection = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection > 0
				&& (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection < 50) {
			{
				// Only values strictly between 0 and 50 are raised; a value of exactly 50 or above
				// is left alone.
				double _setval = 50;
				entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plague_infection = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
