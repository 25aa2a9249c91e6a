// Stand-in for Minecraft: the screen of a three-by-three window: its title and the stacks in its slots.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.DispenserMenu;

public class DispenserScreen extends AbstractContainerScreen<DispenserMenu> {
	public DispenserScreen(DispenserMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY) { // renderBg
	}
}
