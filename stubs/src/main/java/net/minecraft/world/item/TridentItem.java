// Stand-in for Minecraft: the item class of the trident (its use is not rebuilt).
package net.minecraft.world.item;

public class TridentItem extends Item {
	public TridentItem(Properties p) {
		super(p);
	}
}
