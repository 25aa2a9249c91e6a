// Stand-in for Minecraft: a player's hunger (exhaustion and starving are not rebuilt).
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5;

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

	private float exhaustionLevel;

	public float m_150380_() { // getExhaustionLevel
		return exhaustionLevel;
	}

	public void m_150378_(float v) { // setExhaustion
		exhaustionLevel = v;
	}
}
