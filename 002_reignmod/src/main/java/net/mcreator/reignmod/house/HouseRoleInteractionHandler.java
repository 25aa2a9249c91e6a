/*
 * Turns a right-click by one server player on another into a role appointment, chosen by the item
 * the clicker holds. The copper key leads to a domain elder appointment and the reign coin to a
 * house regent appointment. Pose and shackle checks here return quietly, and the event is
 * cancelled with SUCCESS only when HouseRoleService reports success.
 */
package net.mcreator.reignmod.house;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class HouseRoleInteractionHandler {
    private HouseRoleInteractionHandler() {
    }

    /**
     * LOWEST priority lets handlers at higher priorities see and cancel the interaction first.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRightClickPlayer(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().m_5776_()
                || !(event.getEntity() instanceof ServerPlayer actor)
                || !(event.getTarget() instanceof ServerPlayer target)) {
            return;
        }
        // Events for any hand other than actor.m_7655_() are ignored.
        if (event.getHand() != actor.m_7655_()) {
            return;
        }

        if (actor.m_21205_().m_41720_() == ReignModModItems.COPPER_KEY.get()) {
            // Only the elder path refuses shackled targets; the regent path below has no such
            // check.
            if (isShackled(target)) {
                return;
            }
            // Checked here as well so that clicking a player who is not bowing sends no error,
            // which the service would otherwise send.
            if (!HouseRoleService.isBowingWithEmptyHands(target)) {
                return;
            }
            // A failed appointment leaves the event uncancelled, so the normal interaction goes
            // on.
            if (HouseRoleService.appointDomainElder(actor, target)) {
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
            return;
        }

        if (actor.m_21205_().m_41720_() == ReignModModItems.REIGN_COIN.get()) {
            if (!HouseRoleService.isBowingWithEmptyHands(target)) {
                return;
            }
            if (HouseRoleService.appointHouseRegent(actor, target)) {
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }

    // Imprisoned players, or players under both restraining effects, count as shackled
    private static boolean isShackled(Player player) {
        // If the capability is absent, a freshly built PlayerVariables is read instead.
        boolean hasPrisonHouse = !player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new ReignModModVariables.PlayerVariables()).prison_house.isEmpty();
        return hasPrisonHouse || player.m_21023_(MobEffects.f_19599_) && player.m_21023_(MobEffects.f_19597_);
    }
}
