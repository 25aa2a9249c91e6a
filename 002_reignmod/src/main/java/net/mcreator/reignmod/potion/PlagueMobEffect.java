/*
 * Defines a harmful effect that registers six attribute modifiers, each a negative amount applied
 * by ADDITION, and that no curative item removes.
 */
package net.mcreator.reignmod.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class PlagueMobEffect extends MobEffect {
	public PlagueMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
		// Each amount is added rather than multiplied, so for example the -0.02 entry lowers its
		// attribute by exactly 0.02 from whatever value it has.
		this.m_19472_(Attributes.f_22276_, "1feb6a4d-88a1-3e22-b76a-2beba68652ba", -4, AttributeModifier.Operation.ADDITION);
		this.m_19472_(Attributes.f_22281_, "e7d2de43-295e-32fa-afa4-3b72ccda18f1", -1, AttributeModifier.Operation.ADDITION);
		this.m_19472_(Attributes.f_22284_, "7d6db79c-ff67-3b53-ae65-d7458ba52799", -0.5, AttributeModifier.Operation.ADDITION);
		this.m_19472_(Attributes.f_22283_, "c8cbe3a6-ad34-3862-8ef4-ccbda67f151b", -0.1, AttributeModifier.Operation.ADDITION);
		this.m_19472_(Attributes.f_22279_, "557f9848-6f05-3b62-8a57-1f9018ac11fd", -0.02, AttributeModifier.Operation.ADDITION);
		this.m_19472_(Attributes.f_22288_, "f176d5df-e73f-345e-a60e-e23634815672", -0.1, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public boolean m_8093_() {
		return true;
	}

	/**
	 * A new empty list means no item acts as a cure.
	 */
	@Override
	public List<ItemStack> getCurativeItems() {
		ArrayList<ItemStack> cures = new ArrayList<ItemStack>();
		return cures;
	}

	/**
	 * True for every duration and amplifier.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
