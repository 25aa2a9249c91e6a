/*
 * Plain item stacking to one at uncommon rarity, with no behaviour of its own.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FragmentOfRecord3Item extends Item {
	public FragmentOfRecord3Item() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}
}
