/*
 * Lets a marshal toggle another player's royal guard status by right-clicking them while holding
 * the marshal insignia. The entity-interact handler passes the event to the private execute, which
 * checks the held item and the marshal rank. It then either dismisses an existing guard, or runs
 * the knight, court and capacity checks and assigns a new one through KingdomManager. After a
 * dismissal or assignment it cancels the event, puts the insignia on cooldown and plays a book
 * sound; a refusal returns early and only messages the marshal.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class AddRoyalGuardProcedure {
    /**
     * Cap checked against KingdomManager's guard count before assigning: with 5 guards already
     * held, a sixth assignment is refused.
     */
    private static final int MAX_ROYAL_GUARDS = 5;

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        // Interact events fire once per hand, so only the one matching the entity's hand is
        // handled; if both ran, the second would undo the first toggle.
        if (event.getHand() != event.getEntity().m_7655_())
            return;
        execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getTarget(), event.getEntity());
    }

    /**
     * Entry point for callers with no event; it passes null, so nothing is cancelled.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
        execute(null, world, x, y, z, entity, sourceentity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
        // Only server player targets qualify; the pattern binds target for the UUID and the
        // messages below.
        if (!(entity instanceof ServerPlayer target))
            return;
        if (sourceentity == null)
            return;

        // A source that is not a living entity yields the empty stack, which then fails the
        // insignia check.
        ItemStack mainHand = sourceentity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_;
        if (mainHand.m_41720_() != ReignModModItems.MARSHAL_INSIGNIA.get())
            return;
        if (!IsMarshalProcedure.execute(world, sourceentity))
            return;

        // The string UUID is the key for every guard and court lookup in KingdomManager.
        String targetUuid = target.m_20149_();

        // Toggle: an existing guard is dismissed without the knight, court or capacity checks.
        if (KingdomManager.isPlayerRoyalGuard(targetUuid)) {
            KingdomManager.dismissRoyalGuard(targetUuid);
            // Messages are sent only when the level is not client-side; the target gets the _msg
            // key and the marshal gets the plain key.
            if (!target.m_9236_().m_5776_())
                target.m_5661_(Component.m_237115_("translation.key.royal_guard_removed_msg"), true);
            if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
                player.m_5661_(Component.m_237115_("translation.key.royal_guard_removed"), true);
        } else {
            // Each refusal returns before the cancel, cooldown and sound steps, so the interaction
            // is left as it was.
            if (!IsKnightProcedure.execute(world, target)) {
                if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
                    player.m_5661_(Component.m_237115_("translation.key.royal_guard_knight_only"), true);
                return;
            }

            if (KingdomManager.isPlayerInCourt(targetUuid)) {
                if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
                    player.m_5661_(Component.m_237115_("translation.key.royal_guard_court_block"), true);
                return;
            }

            // Uses >=, so assignment is also refused if the count is already above 5.
            if (KingdomManager.getRoyalGuardCount() >= MAX_ROYAL_GUARDS) {
                if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
                    player.m_5661_(Component.m_237115_("translation.key.royal_guard_full"), true);
                return;
            }

            KingdomManager.assignRoyalGuard(targetUuid);
            if (!target.m_9236_().m_5776_())
                target.m_5661_(Component.m_237115_("translation.key.royal_guard_added_msg"), true);
            if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
                player.m_5661_(Component.m_237115_("translation.key.royal_guard_added"), true);
        }

        // Reached only after a dismissal or an assignment.
        if (event != null && event.isCancelable())
            event.setCanceled(true);

        // A 20-tick cooldown on the insignia keeps repeated clicks from toggling the guard
        // straight back.
        if (sourceentity instanceof Player player)
            player.m_36335_().m_41524_(mainHand.m_41720_(), 20);

        if (world instanceof Level level) {
            // The server plays the sound at the position for nearby players, and the client plays
            // it only locally.
            if (!level.m_5776_()) {
                level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.book.put")),
                        SoundSource.PLAYERS, 1, 1);
            } else {
                level.m_7785_(x, y, z,
                        (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.book.put")),
                        SoundSource.PLAYERS, 1, 1, false);
            }
        }
    }
}
