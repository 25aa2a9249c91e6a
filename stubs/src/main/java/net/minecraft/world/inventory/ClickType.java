// Stand-in for Minecraft: the kinds of click on a menu's slot (the console's is a left click).
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP
}
