// Stand-in for Minecraft: the lectern's menu; its button 3 takes the book.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LecternMenu extends AbstractContainerMenu {
	private final Container f_39819_; // lectern

	public LecternMenu(int id) {
		this(id, new SimpleContainer(1));
	}

	public LecternMenu(int id, Container lectern) {
		super(MenuType.LECTERN, id);
		this.f_39819_ = lectern;
	}

	public boolean m_6366_(Player player, int id) { // clickMenuButton
		if (id != 3)
			return false;
		ItemStack book = f_39819_.m_8016_(0);
		f_39819_.m_6596_();
		if (!player.m_150109_().m_36054_(book))
			player.m_36176_(book, false);
		return true;
	}

	@Override
	public boolean m_6875_(Player player) { // stillValid
		return f_39819_.m_6542_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int index) { // quickMoveStack: the console has no shift-click
		return ItemStack.f_41583_;
	}
}
