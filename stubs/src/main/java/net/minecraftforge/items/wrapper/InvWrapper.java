// Stand-in for Forge: a container seen as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	@Override
	public int getSlots() {
		return inv.m_6643_();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.m_8020_(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_() || !inv.m_7013_(slot, stack))
			return stack;
		ItemStack in = inv.m_8020_(slot);
		if (!in.m_41619_() && !ItemStack.m_150942_(in, stack))
			return stack;
		int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
		int move = Math.min(stack.m_41613_(), limit - in.m_41613_());
		if (move <= 0)
			return stack;
		if (!simulate) {
			// The slot gets a copy, whereas Forge stores the passed stack itself when it fits
			// wholly in an empty slot.
			ItemStack put = stack.m_41777_();
			put.m_41764_(in.m_41613_() + move);
			inv.m_6836_(slot, put);
			inv.m_6596_();
		}
		ItemStack rest = stack.m_41777_();
		rest.m_41774_(move);
		return rest.m_41619_() ? ItemStack.f_41583_ : rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack in = inv.m_8020_(slot);
		if (amount <= 0 || in.m_41619_())
			return ItemStack.f_41583_;
		if (simulate) {
			ItemStack c = in.m_41777_();
			c.m_41764_(Math.min(amount, in.m_41613_()));
			return c;
		}
		ItemStack out = inv.m_7407_(slot, Math.min(amount, in.m_41613_()));
		inv.m_6596_();
		return out;
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.m_6893_();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return inv.m_7013_(slot, stack);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.m_6836_(slot, stack);
	}
}
