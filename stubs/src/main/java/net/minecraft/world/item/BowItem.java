// Stand-in for Minecraft: the item class of the bow (its use is not rebuilt).
package net.minecraft.world.item;

public class BowItem extends Item {
	public BowItem(Properties p) {
		super(p);
	}
}
