/*
 * Intercepts server-side right-clicks on barrels at the highest priority. A contract item stamps
 * the barrel's persistent data with a caravan pass, but only when CaravanService.isNearBorder
 * accepts the clicked position and the barrel has no pass yet. A pen with ink instead passes the
 * barrel to CaravanService.requestOpen. Clicks with any other item are left untouched.
 */
package net.mcreator.reignmod.house;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reign_mod")
public final class CaravanInteractionHandler {
	private CaravanInteractionHandler() {
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onBarrelClick(PlayerInteractEvent.RightClickBlock event) {
		// Only ServerPlayer instances are handled, so a click reaching here without one returns
		// before any barrel or item check.
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		// Both the block and its block entity must be barrels; the cast yields the barrel whose
		// persistent data holds the pass flag.
		if (!(event.getLevel().m_8055_(event.getPos()).m_60734_() instanceof BarrelBlock)
				|| !(event.getLevel().m_7702_(event.getPos()) instanceof BarrelBlockEntity barrel)) {
			return;
		}
		ItemStack held = event.getItemStack();
		if (held.m_41720_() == ReignModModItems.CONTRACT_KILL.get()) {
			// The event is cancelled with SUCCESS before the checks, so a refused pass still stops
			// other handling of the click.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			if (!CaravanService.isNearBorder(player, event.getPos())) {
				player.m_213846_(
						Component.m_237110_("translation.key.caravan.border_required", new Object[]{16})
								.m_130940_(ChatFormatting.RED));
				return;
			}
			// A barrel can carry the caravan pass only once
			if (barrel.getPersistentData().m_128471_("reign_caravan_pass")) {
				player.m_213846_(Component.m_237115_("translation.key.caravan.pass_already_used")
						.m_130940_(ChatFormatting.RED));
				return;
			}
			barrel.getPersistentData().m_128379_("reign_caravan_pass", true);
			barrel.m_6596_();
			// The contract is consumed only when the player's f_35937_ ability flag is false;
			// otherwise the stack keeps its count.
			if (!player.m_150110_().f_35937_) {
				held.m_41774_(1);
			}
			player.m_213846_(Component.m_237115_("translation.key.caravan.pass_applied")
					.m_130940_(ChatFormatting.GREEN));
		} else if (held.m_41720_() == ReignModModItems.PEN_WITH_INK.get()) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			CaravanService.requestOpen(player, event.getPos());
		}
	}
}
