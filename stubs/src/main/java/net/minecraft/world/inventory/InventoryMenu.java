// Stand-in for Minecraft: the player's own inventory menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
	private final net.minecraft.world.SimpleContainer craftSlots = new net.minecraft.world.SimpleContainer(4);

	public net.minecraft.world.Container m_39730_() { // getCraftSlots
		return craftSlots;
	}

	public InventoryMenu() {
		super(null, 0);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public net.minecraft.world.item.ItemStack m_7648_(Player player, int index) { // quickMoveStack: the console has no shift-click
		return net.minecraft.world.item.ItemStack.f_41583_;
	}
}
