/*
 * Defines a harmful effect that no curative item removes and that, in m_6386_, runs
 * ReturnCriminalEffectProcedure on the affected entity after the base handling.
 */
package net.mcreator.reignmod.potion;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.reignmod.procedures.ReturnCriminalEffectProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class CriminalMobEffect extends MobEffect {
	public CriminalMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	/**
	 * A new empty list on each call means no item counts as a cure.
	 */
	@Override
	public List<ItemStack> getCurativeItems() {
		ArrayList<ItemStack> cures = new ArrayList<ItemStack>();
		return cures;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// The base handling runs first, and the procedure runs after it.
		super.m_6386_(entity, attributeMap, amplifier);
		ReturnCriminalEffectProcedure.execute(entity);
	}

	/**
	 * Returns true for any duration and amplifier.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
