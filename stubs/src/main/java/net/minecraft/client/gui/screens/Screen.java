// Stand-in for Minecraft: a screen on a player's client, with its title and widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component f_96539_; // title
	public int f_96543_, f_96544_; // width, height
	protected Minecraft f_96541_; // minecraft
	protected Font f_96547_; // font
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public Component m_96636_() { // getTitle
		return f_96539_;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) { // init
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		widgets.clear();
		m_7856_();
	}

	protected void m_7856_() { // init
	}

	protected <T extends AbstractWidget> T m_142416_(T widget) { // addRenderableWidget
		widgets.add(widget);
		return widget;
	}

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) { // render
		for (AbstractWidget w : widgets)
			w.m_88315_(g, mouseX, mouseY, partialTicks);
	}

	public void m_280273_(GuiGraphics g) { // renderBackground
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) { // keyPressed
		if (key == 256) {
			m_7379_();
			return true;
		}
		return false;
	}

	public void m_7379_() { // onClose
		f_96541_.m_91152_(null);
	}

	public void m_86600_() { // tick
	}

	public void m_7861_() { // removed
	}

	public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
		for (AbstractWidget w : widgets)
			if (w.m_6375_(mouseX, mouseY, button))
				return true;
		return false;
	}

	public boolean m_6050_(double mouseX, double mouseY, double delta) { // mouseScrolled
		return false;
	}

	public boolean m_7043_() { // isPauseScreen
		return true;
	}
}
