// Stand-in for Minecraft: the client's screen of an open menu, centred on the window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
	protected int f_97735_, f_97736_; // leftPos, topPos
	protected final T f_97732_; // menu

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
	}

	@Override
	protected void m_7856_() { // init
		f_97735_ = (f_96543_ - f_97726_) / 2;
		f_97736_ = (f_96544_ - f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) { // render
		m_7286_(g, partialTicks, mouseX, mouseY);
		super.m_88315_(g, mouseX, mouseY, partialTicks);
		for (net.minecraft.world.inventory.Slot s : f_97732_.f_38839_) // each stack in its slot, then the one on the cursor
			if (!s.m_7993_().m_41619_())
				g.drawn.add("slot " + s.f_40219_ + ": " + s.m_7993_());
		if (!f_97732_.m_142621_().m_41619_())
			g.drawn.add("carried: " + f_97732_.m_142621_());
		m_280003_(g, mouseX, mouseY);
	}

	protected abstract void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY); // renderBg

	protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { // renderLabels
	}

	protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) { // renderTooltip (of a hovered slot; these menus have none)
	}

	@Override
	public void m_7379_() { // onClose
		f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}

	@Override
	public void m_86600_() { // tick
		m_181908_();
	}

	protected void m_181908_() { // containerTick
	}
}
