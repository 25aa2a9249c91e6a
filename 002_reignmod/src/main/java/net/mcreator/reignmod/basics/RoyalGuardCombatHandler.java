/*
 * Raises damage dealt by a player who is a royal guard or holds the MARSHAL court position. The
 * bonus applies only when the attacker's level key equals Level.f_46428_. It adds one point
 * against a target with the CRIMINAL effect and one more when the target stands inside the capital
 * claim.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.kingdom.KingdomData;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Gives royal guards and the marshal bonus damage in the overworld against criminals and inside the capital. */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class RoyalGuardCombatHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        Entity attackerEntity = event.getSource().m_7639_();
        if (!(attackerEntity instanceof ServerPlayer attacker))
            return;
        // Any other dimension leaves the damage untouched, even for a guard attacking a criminal.
        if (!attacker.m_9236_().m_46472_().equals(Level.f_46428_))
            return;
        if (!isRoyalGuardOrMarshal(attacker))
            return;

        // +1 against criminals, +1 when the target is inside the capital
        float bonusDamage = 0.0f;
        // The two bonuses stack. A criminal hit inside the capital turns 6 damage into 8.
        if (target.m_21023_(ReignModModMobEffects.CRIMINAL.get()))
            bonusDamage += 1.0f;
        if (CapitalClaimProtectionHandler.isWithinCapitalGlobal(target.m_146903_(), target.m_146907_()))
            bonusDamage += 1.0f;

        if (bonusDamage > 0.0f)
            event.setAmount(event.getAmount() + bonusDamage);
    }

    /**
     * Either role is enough. Both lookups in KingdomManager are keyed by the player's UUID string.
     */
    private static boolean isRoyalGuardOrMarshal(ServerPlayer player) {
        String uuid = player.m_20149_();
        return KingdomManager.isPlayerRoyalGuard(uuid)
                || KingdomManager.getPlayerPosition(uuid) == KingdomData.CourtPosition.MARSHAL;
    }
}
