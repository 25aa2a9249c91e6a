// Stand-in for Minecraft: the lectern's screen; its Take Book button asks the server's menu for
// button 3 (the book's pages are not drawn).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LecternMenu;

public class LecternScreen extends AbstractContainerScreen<LecternMenu> {
	public LecternScreen(LecternMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void m_7856_() { // init
		super.m_7856_();
		m_142416_(Button.m_253074_(Component.m_237115_("lectern.take_book"), b -> f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, 3)).m_252987_(f_96543_ / 2 + 2, 196, 98, 20).m_253136_());
	}

	@Override
	protected void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY) { // renderBg
	}
}
