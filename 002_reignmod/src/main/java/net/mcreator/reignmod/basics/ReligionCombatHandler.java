/*
 * Adds a damage bonus to hits from a player who holds a SwordItem in the main hand. The amount
 * comes from DomainReligionService, so this class holds no religion logic itself.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.house.DomainReligionService;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Applies the CHAOS sword damage bonus to players attacking with a sword. */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class ReligionCombatHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        Entity attackerEntity = event.getSource().m_7639_();
        if (!(attackerEntity instanceof ServerPlayer attacker))
            return;

        // Any SwordItem of any tier qualifies.
        if (!(attacker.m_21205_().m_41720_() instanceof SwordItem))
            return;

        // A bonus of zero or less leaves the damage untouched, so a non-positive value can never
        // lower it.
        float chaosBonus = DomainReligionService.getChaosSwordDamageBonus(attacker);
        if (chaosBonus > 0.0F)
            event.setAmount(event.getAmount() + chaosBonus);
    }
}
