/*
 * Applies a random outcome when a source bottle is drunk. One roll picks which status effect or
 * pair of effects to add, and a second roll scales most of their durations. Afterwards a player
 * loses one source bottle, gets an Items.f_42590_ item back, receives a long SOURCE_EFFECT and
 * gets one to three REIGN_COIN items. Effects reach any living entity, but the item exchanges
 * happen only for players. Every effect is added behind the same level check on m_5776_ being
 * false, so no effect is added where that flag is true.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMobEffects;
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
		// A null entity has already returned above, so no roll happens and nothing is taken or
		// given.
		double DrinkResult = 0;
		double durationFactor = 0;
		// The outcome roll uses bounds 1 and 7. Values 1 to 6 each have their own branch, and any
		// other value goes to the final else, so a 7 ends there.
		DrinkResult = Mth.m_216271_(RandomSource.m_216327_(), 1, 7);
		// Scales the tick durations after Math.round and the int cast: a base of 600 becomes 300
		// at factor 0.5 and 900 at factor 1.5.
		durationFactor = Mth.m_216263_(RandomSource.m_216327_(), 0.5, 1.5);
		if (DrinkResult == 1) {
			// Amplifiers count from zero, so the 9 here gives effect level 10.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, (int) Math.round(durationFactor * 600), 9));
		} else if (DrinkResult == 2) {
			// The 72000-tick base turns into anything from 36000 to 108000 ticks, depending on
			// durationFactor.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, (int) Math.round(durationFactor * 72000), 4));
		} else if (DrinkResult == 3) {
			// This outcome adds two effects with the same scaled duration, and each one repeats
			// the level check.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) Math.round(durationFactor * 600), 1));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, (int) Math.round(durationFactor * 600), 1));
		} else if (DrinkResult == 4) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, (int) Math.round(durationFactor * 100), 0));
		} else if (DrinkResult == 5) {
			// The duration is fixed at 1 tick and ignores durationFactor. Only the amplifier is
			// random, drawn with bounds 0 and 2.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 1, Mth.m_216271_(RandomSource.m_216327_(), 0, 2)));
		} else if (DrinkResult == 6) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) Math.round(durationFactor * 600), 4));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, (int) Math.round(durationFactor * 600), 1));
		} else {
			// Also catches any roll outside 1 to 6. The 400-tick base gives 200 to 600 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) Math.round(durationFactor * 400), 0));
		}
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack((ReignModModItems.SOURCE_BOTTLE.get()));
			// The predicate compares only the item type with SOURCE_BOTTLE, so any stack of that
			// item matches. The count argument of 1 caps how many are removed.
			_player.m_150109_().m_36022_(stackInSlot -> _setstack.m_41720_() == stackInSlot.m_41720_(), 1, _player.f_36095_.m_39730_());
		}
		if (entity instanceof Player _player) {
			// Forge's giveItemToPlayer inserts the stack into the inventory and drops whatever
			// does not fit into the world.
			ItemStack _setstack = new ItemStack(Items.f_42590_).m_41777_();
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(ReignModModMobEffects.SOURCE_EFFECT.get(), 216000, 0, (true), (false)));
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack((ReignModModItems.REIGN_COIN.get())).m_41777_();
			// The coin count comes from a fresh roll with bounds 1 and 3, independent of the
			// outcome roll.
			_setstack.m_41764_(Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
	}
}
