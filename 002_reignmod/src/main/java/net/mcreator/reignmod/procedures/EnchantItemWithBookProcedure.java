/*
 * On right click, combines the stack in one hand with an Items.f_42690_ stack in the other through
 * TransmutationManager. The Forge handler forwards to the shared private execute, and the public
 * overload reaches the same execute with a null event. When the recipe matches, the librarian
 * license and ADD_LVL decide whether the attempt goes ahead or a refusal is shown. The
 * transmutation outcome then chooses between handing out the result item and replacing the
 * OFF_HAND slot with a single fallback item.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.basics.transmutation.TransmutationManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class EnchantItemWithBookProcedure {
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // The event can fire per hand; only the one matching the hand from m_7655_ goes on, so one
        // click is handled once.
        if (event.getHand() != event.getEntity().m_7655_()) {
            return;
        }
        execute(event, event.getLevel(), event.getEntity());
    }

    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        ItemStack book = ItemStack.f_41583_;
        ItemStack item = ItemStack.f_41583_;
        if (world instanceof ServerLevel _level) {
            world = _level.m_7654_().m_129880_(Level.f_46428_);
            // Both conditions must hold: the m_21206_ stack holds Items.f_42690_, and the m_21205_
            // stack does not hold the item of ItemStack.f_41583_, the same stack used for
            // non-living entities.
            if (world != null && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_()
                    : ItemStack.f_41583_).m_41720_() == Items.f_42690_
                    && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                            .m_41720_() != ItemStack.f_41583_.m_41720_()) {
                book = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_()
                        : ItemStack.f_41583_)).m_41777_();
                item = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)).m_41777_();

                TransmutationManager.TransmutationResult result = TransmutationManager.performTransmutation(item, book);

                // A recipe that does not match ends the method silently, with no message.
                if (result.correctRecipe()) {
                    // Without the capability, a fresh PlayerVariables is checked instead. Both the
                    // librarian license and ADD_LVL of at least 3 are needed, so ADD_LVL 2 shows
                    // cant_enchant_items.
                    if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new ReignModModVariables.PlayerVariables())).license_librarian
                            && (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY,
                                    null).orElse(new ReignModModVariables.PlayerVariables())).ADD_LVL >= 3) {
                        if (result.success()) {
                            if (entity instanceof Player _player) {
                                // The result is a new stack of resultItem with its count forced to
                                // 1, given through ItemHandlerHelper; afterwards the m_21205_
                                // stack is reduced by one.
                                ItemStack dropstack = new ItemStack(result.resultItem()).m_41777_();
                                dropstack.m_41764_(1);
                                ItemHandlerHelper.giveItemToPlayer(_player, dropstack);
                            }
                            (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                        } else {
                            // A failed attempt puts a single Items.f_42517_ stack into the
                            // OFF_HAND slot, and for players m_6596_ is then called on their
                            // inventory.
                            if (entity instanceof LivingEntity _live) {
                                ItemStack dropstack = new ItemStack(Items.f_42517_).m_41777_();
                                dropstack.m_41764_(1);
                                _live.m_21008_(InteractionHand.OFF_HAND, dropstack);
                                if (_live instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                    } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237115_("translation.key.cant_enchant_items"), true);
                }
            }
        }
    }
}
