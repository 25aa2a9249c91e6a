/*
 * Food stacking to 16 that restores 6 hunger and 6 × 0.3 × 2 = 3.6 saturation, and can be eaten
 * even on a full hunger bar.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class HoneyConcentrateItem extends Item {
	public HoneyConcentrateItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.3f).m_38765_().m_38767_()));
	}
}
