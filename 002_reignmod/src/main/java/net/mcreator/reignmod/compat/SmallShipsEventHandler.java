/*
 * Connects the ship lock rules in SmallShipsCompat to Forge events for server players.
 * Right-clicks handle keys, locks and picklocks, while mounting into the driver's place, driving
 * and melee attacks are refused for players without access.
 */
package net.mcreator.reignmod.compat;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reign_mod")
public class SmallShipsEventHandler {

    @SubscribeEvent
    public static void onRightClickShip(PlayerInteractEvent.EntityInteract event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Entity ship = event.getTarget();
            if (!SmallShipsCompat.isSmallShip(ship))
                return;
            // The actions are tried in order and stop at the first one that handles the click,
            // starting with the copper key. Any handled action cancels the event, so the ship's
            // own interaction does not run.
            if (SmallShipsCompat.removeLockWithCopperKey(player, ship, event.getItemStack()) ||
                SmallShipsCompat.lockWithHeldItem(player, ship,event.getItemStack()) ||
                SmallShipsCompat.tryPickLock(player, ship,event.getItemStack())
            ) {
                cancel(event);
            }
        }
    }

    // Prevent boarding
    @SubscribeEvent
    public static void onMountShip(EntityMountEvent event) {
        if (event.getEntityMounting() instanceof ServerPlayer player) {
            Entity ship = event.getEntityBeingMounted();
            if (ship == null)
                return;
            // Only mounting into the driver's place is blocked, so anyone may board as a passenger
            // once someone is aboard.
            if (SmallShipsCompat.isSmallShip(ship)
                && SmallShipsCompat.wouldBecomeDriver(ship)
                && ! SmallShipsCompat.hasAccess(player, ship)) {
                    SmallShipsCompat.sendLockedMessage(player, ship);
                    event.setCanceled(true);
            }
        }
    }

    // Prevent steering
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Checked at the end of every tick because the driver can change after mounting. For
        // example, if the driver leaves, a passenger without access can become the first
        // passenger; m_8127_ is then called on that rider.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            Entity vehicle = player.m_20202_();
            if ( vehicle != null && SmallShipsCompat.isSmallShip(vehicle)
                && SmallShipsCompat.isDriver(player, vehicle)
                && ! SmallShipsCompat.hasAccess(player, vehicle)) {
                    SmallShipsCompat.sendLockedMessage(player, vehicle);
                    player.m_8127_();
            }
        }
    }

    // Prevent in-range attack on ship
    @SubscribeEvent
    public static void onAttackShip(AttackEntityEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Entity ship = event.getTarget();
            // Unlocked ships, and ships outside a protected area, can still be attacked by anyone.
            if (SmallShipsCompat.isSmallShip(ship) && ! SmallShipsCompat.canPlayerDamageShip(player, ship)) {
                SmallShipsCompat.sendLockedMessage(player, ship);
                event.setCanceled(true);
            }
        }
    }



    /**
     * Together with the cancel, the FAIL result ends the interaction without the target's own
     * handling running.
     */
    private static void cancel(PlayerInteractEvent.EntityInteract event) {
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);
    }
}
