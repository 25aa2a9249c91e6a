/*
 * Plain item with 10 durability, which also limits its stack to one.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PenWithInkItem extends Item {
	public PenWithInkItem() {
		super(new Item.Properties().m_41503_(10).m_41497_(Rarity.COMMON));
	}
}
