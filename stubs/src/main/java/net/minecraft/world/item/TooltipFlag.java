// Stand-in for Minecraft: whether a tooltip shows advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
	Default f_256752_ = new Default(false); // NORMAL

	record Default(boolean advanced) implements TooltipFlag {
	}
}
