/*
 * Plain item stacking to one at common rarity, with no behaviour of its own.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PrivateRental2Item extends Item {
	public PrivateRental2Item() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
