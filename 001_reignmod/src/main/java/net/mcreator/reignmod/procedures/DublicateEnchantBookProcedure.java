/*
 * Lets a player copy the Items.f_42690_ stack held in m_21206_ by holding Items.f_42517_ in
 * m_21205_, provided its player variables show license_librarian and an ADD_LVL of exactly 5. A
 * chance roll then decides the outcome. Success puts a one-item copy of the m_21206_ stack in
 * place of one book and charges half of f_36078_ through m_6749_. Failure overwrites the OFF_HAND
 * stack with a single f_42517_ and charges a quarter. Both outcomes send a message and play the
 * enchanted chiseled bookshelf insert sound. Unlicensed holders get only a refusal message.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class DublicateEnchantBookProcedure {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // An event for any hand other than the entity's m_7655_ value returns here before any
        // check runs.
        if (event.getHand() != event.getEntity().m_7655_())
            return;
        execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
    }

    /**
     * Entry point for callers that have no event. It passes null, which the private overload never
     * reads.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        double chance = 0;
        // Runs only on a ServerLevel. From here on, world is the level m_129880_ returns for
        // Level.f_46428_, and the closing sound plays there.
        if (world instanceof ServerLevel _origLevel) {
            world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
            if (world != null && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42517_
                    && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42690_) {
                // ADD_LVL must equal exactly 5 here, while EnchantItemWithBookProcedure accepts 3
                // or more. A missing capability falls back to a new PlayerVariables.
                if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_librarian)
                        && (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).ADD_LVL == 5) {
                    // The chance is a percentage: 30 plus f_36078_ for players, and 30 for
                    // anything else. With f_36078_ 20 it is 50, so a roll of 1 to 50 on the 1 to
                    // 100 range succeeds. At f_36078_ 70 or more, every roll succeeds.
                    chance = 30 + (entity instanceof Player _plr ? _plr.f_36078_ : 0);
                    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= chance) {
                        if (entity instanceof LivingEntity _setstack) {
                            // On success one MAIN_HAND book is turned into a copy of the m_21206_
                            // stack; a player's remaining books stay in hand and the copy goes to
                            // the inventory. The m_21206_ stack itself is not changed here.
                            ItemStack _setstack_stack = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41777_();
                            _setstack_stack.m_41764_(1);
                            // If m_36054_ refuses the copy, it goes to m_36176_ instead. The
                            // single-book and non-player path replaces the MAIN_HAND stack
                            // outright, so the last book becomes the copy.
                            if (_setstack instanceof Player _plrInv && _setstack.m_21205_().m_41613_() > 1) {
                                _setstack.m_21205_().m_41774_(1);
                                if (!_plrInv.m_150109_().m_36054_(_setstack_stack))
                                    _plrInv.m_36176_(_setstack_stack, false);
                            } else
                                _setstack.m_21008_(InteractionHand.MAIN_HAND, _setstack_stack);
                            if (_setstack instanceof Player _player)
                                _player.m_150109_().m_6596_();
                        }
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("\u00A7a" + Component.m_237115_("translation.key.dublicate_done").getString()), false);
                        // Success costs half of f_36078_: 20 gives m_6749_(-10).
                        if (entity instanceof Player _player)
                            _player.m_6749_(-((entity instanceof Player _plr ? _plr.f_36078_ : 0) / 2));
                    } else {
                        // Failure leaves the MAIN_HAND books untouched and overwrites the whole
                        // OFF_HAND stack with one Items.f_42517_.
                        if (entity instanceof LivingEntity _setstack) {
                            ItemStack _setstack_stack = new ItemStack(Items.f_42517_).m_41777_();
                            _setstack_stack.m_41764_(1);
                            _setstack.m_21008_(InteractionHand.OFF_HAND, _setstack_stack);
                            if (_setstack instanceof Player _player)
                                _player.m_150109_().m_6596_();
                        }
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("\u00A7c" + Component.m_237115_("translation.key.dublicate_fail").getString()), false);
                        // Failure costs a quarter of f_36078_: 20 gives m_6749_(-5).
                        if (entity instanceof Player _player)
                            _player.m_6749_(-((entity instanceof Player _plr ? _plr.f_36078_ : 0) / 4));
                    }
                    // The sound plays at the event position passed in by onRightClickItem. When
                    // m_5776_ is false it goes through m_5594_ with a null player, otherwise
                    // through m_7785_.
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chiseled_bookshelf.insert.enchanted")), SoundSource.PLAYERS, 1,
                                    (float) 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chiseled_bookshelf.insert.enchanted")),
                                    SoundSource.PLAYERS, 1, (float) 1, false);
                        }
                    }
                } else {
                    // Reached when both held items match but the licence or ADD_LVL check fails.
                    // No roll, stack change, sound or cost follows.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_(Component.m_237115_("translation.key.cant_dublicate_enchant_book").getString()), false);
                }
            }
        }
    }
}
