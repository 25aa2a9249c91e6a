/*
 * Uses a right-click to try a transmutation on the item held in m_21205_, using the Items.f_42690_
 * held in m_21206_. TransmutationManager.performTransmutation decides whether the pair is a recipe
 * and whether it succeeds. A recognised recipe requires license_librarian and an ADD_LVL of at
 * least 3. On success the player gets one result item and one item is taken from the m_21205_
 * stack. On failure the OFF_HAND stack becomes a single Items.f_42517_. Pairs that are not a
 * recipe end silently, and holders who fall short get the cant_enchant_items message.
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
        // Events for any hand other than m_7655_ return early, as in
        // DublicateEnchantBookProcedure.
        if (event.getHand() != event.getEntity().m_7655_())
            return;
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
            // The second test compares the m_21205_ item against the empty stack's item, so an
            // empty main hand stops here.
            if (world != null && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42690_
                    && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() != ItemStack.f_41583_.m_41720_()) {
                book = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41777_();
                item = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41777_();
                // Both m_41777_ results go to performTransmutation. correctRecipe gates everything
                // below, and success then chooses between the two outcomes.
                TransmutationManager.TransmutationResult result = TransmutationManager.performTransmutation(item, book);
                if (result.correctRecipe()) {
                    // A recipe match alone is not enough: license_librarian must be set and
                    // ADD_LVL must be 3 or more. A missing capability falls back to a new
                    // PlayerVariables.
                    if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_librarian)
                            && (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).ADD_LVL >= 3) {
                        if (result.success()) {
                            // Only players receive the one-count result through
                            // ItemHandlerHelper.giveItemToPlayer. The m_41774_(1) after this block
                            // still takes one item from any living entity's m_21205_ stack.
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = new ItemStack(result.resultItem()).m_41777_();
                                _setstack.m_41764_(1);
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                        } else {
                            // A failed transmutation keeps the m_21205_ item and replaces the
                            // whole OFF_HAND stack with one Items.f_42517_.
                            if (entity instanceof LivingEntity _setstack) {
                                ItemStack _setstack_stack = new ItemStack(Items.f_42517_).m_41777_();
                                _setstack_stack.m_41764_(1);
                                _setstack.m_21008_(InteractionHand.OFF_HAND, _setstack_stack);
                                if (_setstack instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                    } else {
                        // Sent only for a valid recipe when the licence or level falls short; true
                        // is passed as m_5661_'s second argument.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_(Component.m_237115_("translation.key.cant_enchant_items").getString()), true);
                    }
                }
            }
        }
    }
}
