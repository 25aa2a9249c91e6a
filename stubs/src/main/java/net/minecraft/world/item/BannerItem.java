// Stand-in for Minecraft: a banner item of one base colour.
package net.minecraft.world.item;

public class BannerItem extends Item {
	private final DyeColor color;

	public BannerItem(DyeColor color, Item.Properties properties) {
		super(properties);
		this.color = color;
	}

	public DyeColor m_40545_() { // getColor
		return color;
	}
}
