// Stand-in for Minecraft: the item class of the shield (its use is not rebuilt).
package net.minecraft.world.item;

public class ShieldItem extends Item {
	public ShieldItem(Properties p) {
		super(p);
	}
}
