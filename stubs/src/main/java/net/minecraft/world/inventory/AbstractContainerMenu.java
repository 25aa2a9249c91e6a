// Stand-in for Minecraft: an open container screen's server side.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
	public final int f_38840_; // containerId
	private final MenuType<?> type;

	protected AbstractContainerMenu(MenuType<?> type, int id) {
		this.type = type;
		this.f_38840_ = id;
	}

	public MenuType<?> m_6772_() { // getType
		return type;
	}

	public abstract boolean m_6875_(Player player); // stillValid

	public abstract net.minecraft.world.item.ItemStack m_7648_(Player player, int index); // quickMoveStack

	public void m_6877_(Player player) { // removed: what is on the cursor goes back to the inventory
		if (!carried.m_41619_())
			player.m_150109_().m_150079_(carried);
		carried = net.minecraft.world.item.ItemStack.f_41583_;
	}

	protected static void m_38869_(net.minecraft.world.Container container, int size) { // checkContainerSize
		if (container.m_6643_() < size)
			throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
	}

	public static int m_38938_(net.minecraft.world.Container c) { // getRedstoneSignalFromContainer
		if (c == null)
			return 0;
		float f = 0;
		boolean any = false;
		for (int i = 0; i < c.m_6643_(); i++) {
			net.minecraft.world.item.ItemStack s = c.m_8020_(i);
			if (!s.m_41619_()) {
				f += (float) s.m_41613_() / Math.min(c.m_6893_(), s.m_41741_());
				any = true;
			}
		}
		return (int) Math.floor(f / c.m_6643_() * 14) + (any ? 1 : 0);
	}

	public final java.util.List<Slot> f_38839_ = new java.util.ArrayList<>(); // slots
	private net.minecraft.world.item.ItemStack carried = net.minecraft.world.item.ItemStack.f_41583_;

	protected Slot m_38897_(Slot slot) { // addSlot
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public net.minecraft.world.item.ItemStack m_142621_() { // getCarried
		return carried;
	}

	public void m_142503_(net.minecraft.world.item.ItemStack stack) { // setCarried
		carried = stack;
	}

	/** A left click on a slot: picks its stack up onto the cursor, or puts the cursor's stack down (as much as fits), or swaps the two. */
	public void m_150399_(int slotId, int button, ClickType type, Player player) { // clicked
		if (slotId < 0 || slotId >= f_38839_.size())
			return;
		Slot slot = f_38839_.get(slotId);
		net.minecraft.world.item.ItemStack in = slot.m_7993_();
		if (carried.m_41619_()) {
			if (!in.m_41619_() && slot.m_8010_(player)) {
				carried = slot.m_6201_(in.m_41613_());
				slot.m_142406_(player, carried);
			}
		} else if (slot.m_5857_(carried)) {
			if (in.m_41619_() || net.minecraft.world.item.ItemStack.m_150942_(in, carried)) {
				int n = Math.min(carried.m_41613_(), Math.min(slot.m_6641_(), carried.m_41741_()) - in.m_41613_());
				if (n > 0) {
					net.minecraft.world.item.ItemStack put = carried.m_41777_();
					put.m_41764_(in.m_41613_() + n);
					carried.m_41774_(n);
					slot.m_5852_(put);
				}
			} else if (slot.m_8010_(player) && carried.m_41613_() <= slot.m_6641_()) {
				net.minecraft.world.item.ItemStack out = in;
				slot.m_5852_(carried);
				carried = out;
			}
		}
		if (carried.m_41619_())
			carried = net.minecraft.world.item.ItemStack.f_41583_;
	}

	/** Sends the slots and the cursor to the client of the player who has this menu open, as the server does every tick. */
	public void m_38946_() { // broadcastChanges
		for (net.minecraft.server.level.ServerPlayer p : net.minecraft.server.Main.onlinePlayers())
			if (p.f_36096_ == this)
				net.minecraft.server.Main.onClientOf(p, () -> {
					AbstractContainerMenu c = net.minecraft.client.Minecraft.m_91087_().f_91074_.f_36096_;
					if (c == this || c.f_38840_ != f_38840_)
						return;
					for (int i = 0; i < Math.min(f_38839_.size(), c.f_38839_.size()); i++) {
						Slot from = f_38839_.get(i), to = c.f_38839_.get(i);
						if (to.f_40218_ != from.f_40218_)
							to.f_40218_.m_6836_(to.containerSlot(), from.m_7993_().m_41777_());
					}
					c.carried = carried.m_41777_();
				});
	}

	public boolean m_6366_(Player player, int id) { // clickMenuButton
		return false;
	}
}
