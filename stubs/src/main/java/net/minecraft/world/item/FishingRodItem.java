// Stand-in for Minecraft: the item class of the fishing rod (its use is not rebuilt).
package net.minecraft.world.item;

public class FishingRodItem extends Item {
	public FishingRodItem(Properties p) {
		super(p);
	}
}
