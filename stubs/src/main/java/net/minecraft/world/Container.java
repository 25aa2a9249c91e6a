// Stand-in for Minecraft: a container of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int m_6643_(); // getContainerSize

	boolean m_7983_(); // isEmpty

	ItemStack m_8020_(int slot); // getItem

	ItemStack m_7407_(int slot, int count); // removeItem

	ItemStack m_8016_(int slot); // removeItemNoUpdate

	void m_6836_(int slot, ItemStack stack); // setItem

	void m_6596_(); // setChanged

	boolean m_6542_(net.minecraft.world.entity.player.Player player); // stillValid

	void m_6211_(); // clearContent

	default int m_6893_() { // getMaxStackSize
		return 64;
	}

	default boolean m_7013_(int slot, ItemStack stack) { // canPlaceItem
		return true;
	}
}
