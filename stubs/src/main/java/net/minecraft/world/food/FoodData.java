// Stand-in for Minecraft: a player's hunger: exhaustion eats the saturation and then the food,
// which heals the player while high and starves him at zero (on normal difficulty).
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5;
	private float exhaustionLevel;
	private int tickTimer;

	/** One tick of the player's hunger, as the game's: each 4 of exhaustion costs a point. */
	public void m_38710_(net.minecraft.world.entity.player.Player player) { // tick
		if (exhaustionLevel > 4) {
			exhaustionLevel -= 4;
			if (saturationLevel > 0)
				saturationLevel = Math.max(saturationLevel - 1, 0);
			else
				foodLevel = Math.max(foodLevel - 1, 0);
		}
		boolean hurt = player.m_21223_() < player.m_21233_();
		if (saturationLevel > 0 && hurt && foodLevel >= 20) {
			if (++tickTimer >= 10) {
				float f = Math.min(saturationLevel, 6);
				player.m_5634_(f / 6);
				m_38703_(f);
				tickTimer = 0;
			}
		} else if (foodLevel >= 18 && hurt) {
			if (++tickTimer >= 80) {
				player.m_5634_(1);
				m_38703_(6);
				tickTimer = 0;
			}
		} else if (foodLevel <= 0) {
			if (++tickTimer >= 80) {
				if (player.m_21223_() > 1)
					player.m_6469_(new net.minecraft.world.damagesource.DamageSource("starve", null, null), 1);
				tickTimer = 0;
			}
		} else
			tickTimer = 0;
	}

	public void m_38703_(float v) { // addExhaustion
		exhaustionLevel = Math.min(exhaustionLevel + v, 40);
	}

	public void m_38707_(int nutrition, float saturationModifier) { // eat
		foodLevel = Math.min(nutrition + foodLevel, 20);
		saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2, foodLevel);
	}

	public int m_38702_() { // getFoodLevel
		return foodLevel;
	}

	public void m_38705_(int v) { // setFoodLevel
		foodLevel = v;
	}

	public boolean m_38721_() { // needsFood
		return foodLevel < 20;
	}

	public void m_38715_(CompoundTag tag) { // readAdditionalSaveData
		if (tag.m_128441_("foodLevel")) {
			foodLevel = tag.m_128451_("foodLevel");
			saturationLevel = tag.m_128457_("foodSaturationLevel");
		}
	}

	public void m_38719_(CompoundTag tag) { // addAdditionalSaveData
		tag.m_128405_("foodLevel", foodLevel);
		tag.m_128350_("foodSaturationLevel", saturationLevel);
	}

	public float m_150380_() { // getExhaustionLevel
		return exhaustionLevel;
	}

	public void m_150378_(float v) { // setExhaustion
		exhaustionLevel = v;
	}
}
