// Stand-in for Minecraft: a chest-like menu over a container, with the container's slots (the
// player's inventory slots are not rebuilt).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;

	public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
		super(type, id);
		m_38869_(container, rows * 9);
		this.container = container;
		for (int i = 0; i < rows * 9; i++)
			m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
	}

	public static ChestMenu m_39237_(int id, Inventory inventory) { // threeRows
		return new ChestMenu(MenuType.f_39957_, id, inventory, new SimpleContainer(27), 3);
	}

	@Override
	public boolean m_6875_(Player player) {
		return container.m_6542_(player);
	}

	public static ChestMenu m_39237_(int id, Inventory inventory, Container container) { // threeRows
		return new ChestMenu(MenuType.f_39957_, id, inventory, container, 3);
	}

	@Override
	public net.minecraft.world.item.ItemStack m_7648_(Player player, int index) { // quickMoveStack: the console has no shift-click
		return net.minecraft.world.item.ItemStack.f_41583_;
	}
}
