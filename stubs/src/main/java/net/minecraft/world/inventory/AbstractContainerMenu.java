// Stand-in for Minecraft: an open container screen's server side. The content area grows it.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
	public final int f_38840_; // containerId

	protected AbstractContainerMenu(MenuType<?> type, int id) {
		this.f_38840_ = id;
	}

	public abstract boolean m_6875_(Player player); // stillValid

	public void m_6877_(Player player) { // removed
	}
}
