/*
 * Plain item stacking to 16 at common rarity, with no behaviour of its own.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CopperKeyItem extends Item {
	public CopperKeyItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}
}
