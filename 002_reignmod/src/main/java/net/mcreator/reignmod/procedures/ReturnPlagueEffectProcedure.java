/*
 * Maps a player's plague_infection value onto effects and damage: any positive value adds two
 * short vanilla effects, then one tier is chosen, checking the highest threshold first. At 100 or
 * more the entity takes 100 damage of the reign_mod:plague_damage type. From 25 up, PLAGUE is
 * reset to an endless instance whose amplifier rises by one per tier (0 at 25, 3 at 95), with
 * extra endless vanilla effects at 75 and 95. Below 25 PLAGUE is only removed. Effects are added
 * only on the server side, while removal and damage run on either side.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ReturnPlagueEffectProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The capability falls back to a fresh PlayerVariables when the entity has none, so such
		// entities are judged by that default value; it is re-read this same way for every tier
		// test below.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection > 0) {
			// Both effects here are short (200 and 20 ticks), so they lapse soon after infection
			// returns to zero unless this procedure runs again.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20, 0, false, false));
		}
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection >= 100) {
			// This top tier deals damage and leaves any PLAGUE effect as a lower tier set it; the
			// damage type is looked up by key in the level's registry access and throws if
			// reign_mod:plague_damage is not registered.
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("reign_mod:plague_damage")))), 100);
		} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection >= 95) {
			// Removing before re-adding lets the amplifier drop when infection falls, e.g. from 80
			// (amplifier 2) to 60 (amplifier 1), since adding an effect keeps an existing higher
			// amplifier.
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(ReignModModMobEffects.PLAGUE.get());
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ReignModModMobEffects.PLAGUE.get(), -1, 3, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, -1, 0, true, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, -1, 0, true, false));
		} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection >= 75) {
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(ReignModModMobEffects.PLAGUE.get());
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ReignModModMobEffects.PLAGUE.get(), -1, 2, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, -1, 0, true, false));
		} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection >= 50) {
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(ReignModModMobEffects.PLAGUE.get());
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ReignModModMobEffects.PLAGUE.get(), -1, 1, true, true));
		} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection >= 25) {
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(ReignModModMobEffects.PLAGUE.get());
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ReignModModMobEffects.PLAGUE.get(), -1, 0, true, false));
		} else {
			// Below 25, including zero or negative values, PLAGUE is cleared and only the short
			// effects from the first check can remain.
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(ReignModModMobEffects.PLAGUE.get());
		}
	}
}
