/*
 * Marks a stack thrown by a player as carrying infection. On each ItemTossEvent it reads the
 * thrower's capability, and when the thrower is not vaccinated and has plague_infection above 0,
 * it writes the boolean "infection" into the stack's tag. PlagueInfectionItemTakeProcedure reads
 * that flag on pickup.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlagueInfectionItemProcedure {
	@SubscribeEvent
	public static void onGemDropped(ItemTossEvent event) {
		execute(event, event.getPlayer(), event.getEntity().m_32055_());
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both conditions are needed: a vaccinated but infected player leaves the stack unmarked,
		// and a mark already on the stack is never cleared here.
		if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).vaccinated == false)
				&& ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection > 0)) {
			itemstack.m_41784_().m_128379_("infection", true);
		}
	}
}
