/*
 * Plain uncommon coin stacking to 64; unlike the other coins, it keeps the default mining speed.
 */
package net.mcreator.reignmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ReignCoinItem extends Item {
	public ReignCoinItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
	}
}
