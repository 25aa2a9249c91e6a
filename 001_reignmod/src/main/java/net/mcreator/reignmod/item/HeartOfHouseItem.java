/*
 * Plain epic-rarity item stacking to one, with no behaviour of its own.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class HeartOfHouseItem extends Item {
	public HeartOfHouseItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}
}
