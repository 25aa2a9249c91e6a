/*
 * Passes plague from a marked stack to the player who picks it up, then handles the mark. On each
 * EntityItemPickupEvent it checks the "infection" flag set at toss time. A picker who is not
 * vaccinated and is at infection 0 is infected outright; a vaccinated one is infected only when a
 * draw with bounds 1 and 10 lands on 10.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlagueInfectionItemTakeProcedure {
	@SubscribeEvent
	public static void onPickup(EntityItemPickupEvent event) {
		execute(event, event.getEntity(), event.getItem().m_32055_());
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only a picker who holds license_alchemist and also has ADD_LVL of exactly 5 is exempt; a
		// licensed player with ADD_LVL 4 still goes through.
		if (itemstack.m_41784_().m_128471_("infection")
				&& (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_alchemist
						|| !((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).ADD_LVL == 5))) {
			if (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).vaccinated) {
				// An infection is only started from 0, so a carrier's current level is never reset
				// to 1.
				if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection == 0) {
					{
						double _setval = 1;
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.plague_infection = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if ((Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 10)
					&& (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection == 0) {
				{
					// Vaccinated pickers reach this only when the draw with bounds 1 and 10
					// returns 10 and their infection is still 0.
					double _setval = 1;
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.plague_infection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Set to false inside the branch, so the same stack picked up again finds the flag
			// false and passes nothing on.
			itemstack.m_41784_().m_128379_("infection", false);
		}
		// Runs on every pickup, marked or not. It is followed by passing null to m_41751_ when the
		// stack's tag reports m_128456_.
		itemstack.m_41784_().m_128473_("infection");
		if (itemstack.m_41783_() != null)
			if (itemstack.m_41783_().m_128456_())
				itemstack.m_41751_(null);
	}
}
