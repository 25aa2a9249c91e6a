/*
 * Lets a sneaking player who holds a court office item dismiss courtiers, acting only on a
 * ServerLevel whose m_7654_().m_129880_(Level.f_46428_) lookup is non-null. Roles are tried in a
 * fixed order: IsKingProcedure, then IsMarshalProcedure, then IsArchitectProcedure, so the first
 * role that holds decides the branch. The king branch uses the main-hand item to pick the court
 * position, with influence thresholds on the hand and marshal items. The marshal and architect
 * branches can only mass-dismiss guards or builders. Results are reported through translation
 * keys, and the held item gets an m_41524_ call with 20.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomData;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * –£–Ω–∏—á—Ç–æ–∂–µ–Ω–∏–µ –¥–æ–ª–∂–Ω–æ—Å—Ç–∏ –ø—Ä–∏–¥–≤–æ—Ä–Ω–æ–≥–æ.
 * –ï—Å–ª–∏ –∏–≥—Ä–æ–∫ —â–µ–ª–∫–Ω—É–ª –ª–∫–º –ø–æ –∏—Å—Ç–∏–Ω–Ω–æ–π –¥–æ–ª–∂–Ω–æ—Å—Ç–∏ ‚Üí —É–Ω–∏—á—Ç–æ–∂–∞–µ–º –µ—ë.
 */
public class RemovePositionsProcedure {

    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;

        // üß≠ –†–∞–±–æ—Ç–∞–µ–º —Ç–æ–ª—å–∫–æ –Ω–∞ —Å–µ—Ä–≤–µ—Ä–µ
        if (world instanceof ServerLevel serverLevel) {
            LevelAccessor levelAccessor = serverLevel.m_7654_().m_129880_(Level.f_46428_);

            // The role checks below receive this level instead of world, so they always query the
            // same level key, whichever level triggered the call.
            if (levelAccessor != null) {
                // üëë –ï—Å–ª–∏ –∏–≥—Ä–æ–∫ —Å–æ–≤–µ—Ä—à–∏–ª –ø–æ–ª–µ–∑–Ω–æ–µ –¥–µ–π—Å—Ç–≤–∏–µ (—à–∏—Ñ—Ç + –õ–ö–ú –ø–æ –¥–æ–ª–∂–Ω–æ—Å—Ç–∏)
                if (entity.m_6144_() && IsKingProcedure.execute(levelAccessor, entity)) {
                    var mainItem = (entity instanceof LivingEntity living)
                            ? living.m_21205_()
                            : ItemStack.f_41583_;

                    // üëë –•–∞–Ω–¥ –æ—Ñ –¥–∞ –ö–∏–Ω–≥ ‚Äî —É–≤–æ–ª—å–Ω–µ–Ω–∏–µ
                    if (mainItem.m_41720_() == ReignModModItems.RIGHT_HAND.get()) {

                        // Influence is compared as a fraction, 0.5 here and 0.33 for the marshal,
                        // and shown to the player as 50% and 33%.
                        if (KingdomManager.getKingInfluence() >= 0.5) {
                            KingdomManager.dismissCourtier(KingdomData.CourtPosition.HAND_OF_THE_KING);

                            if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                                _player.m_5661_(Component.m_237115_("translation.key.remove_position"), true);
                            }

                        } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                            // Example: an influence of 0.42 becomes 42.0, DecimalFormat("##")
                            // prints "42", and the red suffix reads " 42/50%" after the
                            // little_influence text.
                            _player.m_5661_(Component.m_237115_("translation.key.little_influence").m_7220_(Component.m_237113_(" " + new DecimalFormat("##").format(KingdomManager.getKingInfluence() * 100.0) + "/50%").m_130940_(ChatFormatting.RED)), false);
                        }

                        // üéñÔ∏è –ú–∞—Ä—à–∞–ª ‚Äî —É–Ω–∏—á—Ç–æ–∂–∞–µ–º –¥–æ–ª–∂–Ω–æ—Å—Ç—å –∏ —É–≤–æ–ª—å–Ω—è–µ–º –≤—Å–µ—Ö —Å—Ç—Ä–∞–∂–Ω–∏–∫–æ–≤
                    } else if (mainItem.m_41720_() == ReignModModItems.MARSHAL_INSIGNIA.get()) {

                        if (KingdomManager.getKingInfluence() >= 0.33) {
                            // Removing the marshal also dismisses every royal guard, and the
                            // architect case below does the same for builders.
                            KingdomManager.dismissCourtier(KingdomData.CourtPosition.MARSHAL);
                            KingdomManager.dismissAllRoyalGuards();

                            if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                                _player.m_5661_(Component.m_237115_("translation.key.remove_position"), true);
                            }

                        } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                            // With an influence of 0.2 the suffix reads " 20/33%".
                            _player.m_5661_(Component.m_237115_("translation.key.little_influence").m_7220_(Component.m_237113_(" " + new DecimalFormat("##").format(KingdomManager.getKingInfluence() * 100.0) + "/33%").m_130940_(ChatFormatting.RED)), false);
                        }

                        // üí∞ –ö–∞–∑–Ω–∞—á–µ–π
                    } else if (mainItem.m_41720_() == ReignModModItems.TREASURER_KEY.get()) {
                        // There is no influence check here: a king holding the key always removes
                        // the treasurer, and the clerk case works the same way.
                        KingdomManager.dismissCourtier(KingdomData.CourtPosition.TREASURER);
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237115_("translation.key.remove_position"), true);

                        // üìú –ü–∏—Å–∞—Ä—å
                    } else if (mainItem.m_41720_() == ReignModModItems.CLERK_PEN.get()) {
                        KingdomManager.dismissCourtier(KingdomData.CourtPosition.CLERK);
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237115_("translation.key.remove_position"), true);

                        // üèóÔ∏è –ê—Ä—Ö–∏—Ç–µ–∫—Ç–æ—Ä ‚Äî —É–Ω–∏—á—Ç–æ–∂–∞–µ–º –¥–æ–ª–∂–Ω–æ—Å—Ç—å –∏ –≤—Å–µ—Ö —Å—Ç—Ä–æ–∏—Ç–µ–ª–µ–π
                    } else if (mainItem.m_41720_() == ReignModModItems.ARCHITECT_COMPASS.get()) {
                        KingdomManager.dismissCourtier(KingdomData.CourtPosition.ARCHITECT);
                        KingdomManager.dismissAllBuilders();
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237115_("translation.key.remove_position"), true);
                    }

                    // üïπÔ∏è –ü–µ—Ä–µ–∑–∞—Ä—è–¥–∫–∞
                    if (entity instanceof Player player) {
                        // This sits outside the item checks, so in the king branch the call on the
                        // currently held item runs even when no insignia matched or influence was
                        // too low.
                        player.m_36335_().m_41524_((entity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
                    }

                    // ü™ñ –ï—Å–ª–∏ –∏–≥—Ä–æ–∫ —É–∂–µ –º–∞—Ä—à–∞–ª ‚Äî —É–Ω–∏—á—Ç–æ–∂–µ–Ω–∏–µ —Ç–æ–ª—å–∫–æ —Å—Ç—Ä–∞–∂–µ–π
                } else if (entity.m_6144_() && IsMarshalProcedure.execute(levelAccessor, entity)) {
                    var mainItem = (entity instanceof LivingEntity living)
                            ? living.m_21205_()
                            : ItemStack.f_41583_;

                    if (mainItem.m_41720_() == ReignModModItems.MARSHAL_INSIGNIA.get()) {
                        KingdomManager.dismissAllRoyalGuards();

                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237115_("translation.key.royal_guard_remove_all"), true);

                        // üïπÔ∏è –ü–µ—Ä–µ–∑–∞—Ä—è–¥–∫–∞
                        if (entity instanceof Player player) {
                            // Unlike the king branch, this call and the matching one in the
                            // architect branch run only after a successful mass dismissal.
                            player.m_36335_().m_41524_((entity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
                        }
                    }

                    // üèóÔ∏è –ï—Å–ª–∏ –∏–≥—Ä–æ–∫ —É–∂–µ –∞—Ä—Ö–∏—Ç–µ–∫—Ç–æ—Ä ‚Äî —É–Ω–∏—á—Ç–æ–∂–µ–Ω–∏–µ —Ç–æ–ª—å–∫–æ —Å—Ç—Ä–æ–∏—Ç–µ–ª–µ–π
                } else if (entity.m_6144_() && IsArchitectProcedure.execute(levelAccessor, entity)) {
                    var mainItem = (entity instanceof LivingEntity living)
                            ? living.m_21205_()
                            : ItemStack.f_41583_;

                    if (mainItem.m_41720_() == ReignModModItems.ARCHITECT_COMPASS.get()) {
                        KingdomManager.dismissAllBuilders();
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237115_("translation.key.builder_remove_all"), true);

                        // üïπÔ∏è –ü–µ—Ä–µ–∑–∞—Ä—è–¥–∫–∞
                        if (entity instanceof Player player) {
                            player.m_36335_().m_41524_((entity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
                        }
                    }
                }
            }
        }
    }
}
