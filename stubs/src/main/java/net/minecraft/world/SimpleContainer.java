// Stand-in for Minecraft: a plain list of item slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) {
		items = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	public boolean m_7983_() {
		return items.stream().allMatch(ItemStack::m_41619_);
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return items.get(slot);
	}

	@Override
	public ItemStack m_7407_(int slot, int count) {
		return ContainerHelper.m_18969_(items, slot, count);
	}

	@Override
	public ItemStack m_8016_(int slot) {
		return ContainerHelper.m_18966_(items, slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	/**
	 * Does nothing; Minecraft's version tells the container's registered listeners of the change.
	 */
	@Override
	public void m_6596_() {
	}

	@Override
	public boolean m_6542_(Player player) {
		return true;
	}

	@Override
	public void m_6211_() {
		items.clear();
	}
}
