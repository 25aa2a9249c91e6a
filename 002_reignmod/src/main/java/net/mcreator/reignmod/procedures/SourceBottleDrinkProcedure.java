/*
 * Handles drinking a source bottle. A roll picks one of seven random effect outcomes, and a second
 * factor from 0.5 to 1.5 scales their durations. A player then swaps one source bottle for the
 * returned item and receives one to three reign coins. Any entity with the player-variables
 * capability has its plague infection cleared and synced. Every living entity gets SOURCE_EFFECT
 * for 216000.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;

public class SourceBottleDrinkProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double value = 0;
		double k = 0;
		// The roll is 1 to 7; the first six values have their own branch, and 7 falls into the
		// final else.
		value = Mth.m_216271_(RandomSource.m_216327_(), 1, 7);
		// With k = 1.2, a base of 600 becomes 720 and a base of 72000 becomes 86400; Math.round
		// keeps durations whole.
		k = Mth.m_216263_(RandomSource.m_216327_(), 0.5, 1.5);
		if (value == 1) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, (int) Math.round(k * 600), 9));
		} else if (value == 2) {
			// This branch's duration runs from 36000 to 108000, far longer than the others.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, (int) Math.round(k * 72000), 4));
		} else if (value == 3) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) Math.round(k * 600), 1));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, (int) Math.round(k * 600), 1));
		} else if (value == 4) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, (int) Math.round(k * 100), 0));
		} else if (value == 5) {
			// Unlike the other branches, the duration is fixed at 1 and only the amplifier is
			// random, from 0 to 2.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, (1), Mth.m_216271_(RandomSource.m_216327_(), 0, 2)));
		} else if (value == 6) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) Math.round(k * 600), 4));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, (int) Math.round(k * 600), 1));
		} else {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) Math.round(k * 400), 0));
		}
		// The bottle is found by item alone, so a single bottle is removed even if its stack
		// carries other data.
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(ReignModModItems.SOURCE_BOTTLE.get());
			_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
		}
		// giveItemToPlayer drops the item at the player when the inventory cannot take it, so the
		// returned item is never lost.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(Items.f_42590_).m_41777_();
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			// The infection reset is not limited to players; any entity with the capability is
			// cleared and synced.
			final double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.plague_infection = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// This is applied after the random effect, so it is given whichever branch ran.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(ReignModModMobEffects.SOURCE_EFFECT.get(), 216000, 0, true, false));
		// The coin count is rolled again from 1 to 3, independent of the effect roll.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
			_setstack.m_41764_(Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
	}
}
