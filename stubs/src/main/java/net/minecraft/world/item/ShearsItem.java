// Stand-in for Minecraft: the item class of the shears (its use is not rebuilt).
package net.minecraft.world.item;

public class ShearsItem extends Item {
	public ShearsItem(Properties p) {
		super(p);
	}
}
