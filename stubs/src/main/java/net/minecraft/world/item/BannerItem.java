// Stand-in for Minecraft: a banner item, the item form of a standing banner of one base colour.
package net.minecraft.world.item;

import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Block;

public class BannerItem extends BlockItem {
	public BannerItem(Block banner, Item.Properties properties) {
		super(banner, properties);
	}

	public DyeColor m_40545_() { // getColor
		return ((BannerBlock) m_40614_()).getColor();
	}
}
