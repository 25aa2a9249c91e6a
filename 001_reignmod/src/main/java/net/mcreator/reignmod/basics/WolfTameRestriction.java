/*
 * Blocks bone interactions with wolves for server players who lack the hunter license or an
 * ADD_LVL of at least 3. In that case it cancels the event and shows a translated message; all
 * other interactions pass.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handler on the Forge bus automatically.
 */
@Mod.EventBusSubscriber
public class WolfTameRestriction {

    @SubscribeEvent
    public static void onWolfInteract(PlayerInteractEvent.EntityInteract event) {
        // Only apply to wolves
        if (!(event.getTarget() instanceof Wolf)) return;

        // Only server players
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        Level level = event.getLevel();

        // Server side only
        if (level.m_5776_()) return;

        // Check if holding a bone
        ItemStack heldItem = event.getItemStack();
        if (heldItem.m_41720_() == Items.f_42500_) {
            // Falls back to a fresh default variables object when the capability is missing, so
            // cap is never null.
            ReignModModVariables.PlayerVariables cap = sp.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
            // Allow only if hunter license and level >= 3
            if (!cap.license_hunter || !(cap.ADD_LVL >= 3.0)) {
                // Example: a licensed player with ADD_LVL 2.0 is refused, while 3.0 is allowed; an
                // unlicensed player is always refused.
                sp.m_5661_(
                        Component.m_237115_("translation.key.cant_tame_wolf"),
                        true
                );
                event.setCanceled(true); // Cancels the interaction fully
            }
        }
    }
}
