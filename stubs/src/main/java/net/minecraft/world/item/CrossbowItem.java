// Stand-in for Minecraft: the item class of the crossbow (its use is not rebuilt).
package net.minecraft.world.item;

public class CrossbowItem extends Item {
	public CrossbowItem(Properties p) {
		super(p);
	}
}
