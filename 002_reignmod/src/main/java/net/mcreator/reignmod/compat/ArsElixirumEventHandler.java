/*
 * Blocks right-clicks on the elixirum glass cauldron for players who are not licensed alchemists
 * with ADD_LVL of at least 2. The clicked block is looked up in the Forge block registry and
 * compared with a fixed resource location, and refused players get a translated message.
 */
package net.mcreator.reignmod.compat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "reign_mod")
public class ArsElixirumEventHandler {
    private static final ResourceLocation GLASS_CAULDRON = new ResourceLocation("elixirum", "glass_cauldron");

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only ServerPlayer clicks are checked, so the refusal and cancellation happen on the
        // server.
        if (event.getEntity() instanceof ServerPlayer player) {
            Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();
            if (!GLASS_CAULDRON.equals(ForgeRegistries.BLOCKS.getKey(block))) {
                return;
            }
            // If the capability is absent, a fresh PlayerVariables is used, so the decision rests
            // on that object's default fields.
            ReignModModVariables.PlayerVariables caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
            // Only licensed alchemists with ADD_LVL of at least 2 may use the glass cauldron
            if (caps.license_alchemist && caps.ADD_LVL >= 2.0)
                return;
            player.m_5661_(Component.m_237115_("reign.ars_elixirum.glass_cauldron.denied"), true);
            // Cancelling the event and denying both block and item use stop the cauldron
            // interaction and any use of the held item for this click.
            event.setCanceled(true);
            event.setUseBlock(Event.Result.DENY);
            event.setUseItem(Event.Result.DENY);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }
}
