// Stand-in for Minecraft: what eating an item gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
	private final int nutrition;
	private final float saturationModifier;
	private final boolean canAlwaysEat, fastFood;
	private final List<Pair<MobEffectInstance, Float>> effects;

	FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, boolean fastFood, List<Pair<MobEffectInstance, Float>> effects) {
		this.nutrition = nutrition;
		this.saturationModifier = saturationModifier;
		this.canAlwaysEat = canAlwaysEat;
		this.fastFood = fastFood;
		this.effects = effects;
	}

	public List<Pair<MobEffectInstance, Float>> m_38749_() { // getEffects: each with its probability
		return effects;
	}

	public int m_38744_() { // getNutrition
		return nutrition;
	}

	public float m_38745_() { // getSaturationModifier
		return saturationModifier;
	}

	public boolean m_38747_() { // canAlwaysEat
		return canAlwaysEat;
	}

	public boolean m_38748_() { // isFastFood
		return fastFood;
	}

	public static class Builder {
		private int nutrition;
		private float saturationModifier;
		private boolean canAlwaysEat, fastFood;
		private final List<Pair<MobEffectInstance, Float>> effects = new ArrayList<>();

		public Builder m_38760_(int n) { // nutrition
			nutrition = n;
			return this;
		}

		public Builder m_38758_(float s) { // saturationMod
			saturationModifier = s;
			return this;
		}

		public Builder m_38762_(MobEffectInstance effect, float probability) { // effect
			effects.add(Pair.of(effect, probability));
			return this;
		}

		public Builder m_38765_() { // alwaysEat
			canAlwaysEat = true;
			return this;
		}

		/**
		 * Nothing here sets fastFood, and there is no meat flag; the game's builder has fast() and
		 * meat() for them.
		 */
		public FoodProperties m_38767_() { // build
			return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, fastFood, effects);
		}
	}
}
