// Stand-in for Minecraft: a widget on a screen, with its bounds, message, and visible and active flags.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	protected int f_93620_, f_93621_; // x, y
	protected int f_93618_, f_93619_; // width, height
	public boolean f_93623_ = true; // active
	public boolean f_93624_ = true; // visible
	protected boolean f_93622_; // isHovered
	private Component message;

	protected AbstractWidget(int x, int y, int w, int h, Component message) {
		f_93620_ = x;
		f_93621_ = y;
		f_93618_ = w;
		f_93619_ = h;
		this.message = message;
	}

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) { // render
		if (f_93624_) {
			f_93622_ = mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
			g.widget(this);
			m_87963_(g, mouseX, mouseY, partialTicks);
		}
	}

	protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) { // renderWidget
	}

	public Component m_6035_() { // getMessage
		return message;
	}

	public void m_93666_(Component message) { // setMessage
		this.message = message;
	}

	public boolean m_5953_(double mouseX, double mouseY) { // isMouseOver
		return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
	}

	public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
		if (!m_5953_(mouseX, mouseY))
			return false;
		m_5716_(mouseX, mouseY);
		return true;
	}

	public void m_5716_(double mouseX, double mouseY) { // onClick
	}

	/** The host's click: at the widget's centre, as a player's mouse would. */
	public boolean click() {
		return m_6375_(f_93620_ + f_93618_ / 2.0, f_93621_ + f_93619_ / 2.0, 0);
	}

	/** How the console shows the widget. */
	public String describe() {
		return message.getString().isEmpty() ? "" : "\"" + message.getString() + "\"";
	}

	public boolean m_198029_() { // isHoveredOrFocused
		return f_93622_;
	}

	public int m_252754_() { // getX
		return f_93620_;
	}

	public int m_252907_() { // getY
		return f_93621_;
	}

	public int m_5711_() { // getWidth
		return f_93618_;
	}

	public int m_93694_() { // getHeight
		return f_93619_;
	}
}
