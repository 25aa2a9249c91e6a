/*
 * Re-applies the CRIMINAL effect, built with duration -1, amplifier 1 and both flags true, to a
 * living entity whose isCriminal is set, skipped when m_5776_() is true.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ReturnCriminalEffectProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without the capability, a new PlayerVariables is read, so its default isCriminal
		// decides.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).isCriminal) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance((MobEffect) ReignModModMobEffects.CRIMINAL.get(), -1, 1, true, true));
		}
	}
}
