// Stand-in for Minecraft: the three-by-three window of a nine-slot container (a dispenser's), with
// the container's slots (the player's inventory slots are not rebuilt).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DispenserMenu extends AbstractContainerMenu {
	private final Container container;

	public DispenserMenu(int id, Inventory inventory) {
		this(id, inventory, new SimpleContainer(9));
	}

	public DispenserMenu(int id, Inventory inventory, Container container) {
		super(MenuType.GENERIC_3x3, id);
		m_38869_(container, 9);
		this.container = container;
		for (int i = 0; i < 9; i++)
			m_38897_(new Slot(container, i, 62 + i % 3 * 18, 17 + i / 3 * 18));
	}

	@Override
	public boolean m_6875_(Player player) { // stillValid
		return container.m_6542_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int index) { // quickMoveStack: the console has no shift-click
		return ItemStack.f_41583_;
	}
}
