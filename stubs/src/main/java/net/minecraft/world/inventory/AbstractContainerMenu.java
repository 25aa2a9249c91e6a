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

	public void m_6877_(Player player) { // removed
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

	public boolean m_6366_(Player player, int id) { // clickMenuButton
		return false;
	}
}
