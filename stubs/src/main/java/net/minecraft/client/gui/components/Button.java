// Stand-in for Minecraft: a button with a label that runs its action when pressed.
package net.minecraft.client.gui.components;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	protected final OnPress f_93717_; // onPress

	protected Button(int x, int y, int w, int h, Component message, OnPress onPress) {
		super(x, y, w, h, message);
		this.f_93717_ = onPress;
	}

	protected Button(Builder b) {
		this(b.x, b.y, b.w, b.h, b.message, b.onPress);
	}

	public static Builder m_253074_(Component message, OnPress onPress) { // builder
		return new Builder(message, onPress);
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) { // onClick
		m_5691_();
	}

	public void m_5691_() { // onPress
		f_93717_.m_93750_(this);
	}

	public interface OnPress {
		void m_93750_(Button button); // onPress
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, w = 150, h = 20;

		Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int w, int h) { // bounds
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			return this;
		}

		public Button m_253136_() { // build
			return build(Button::new);
		}

		public Button build(Function<Builder, Button> factory) {
			return factory.apply(this);
		}
	}

	protected static final CreateNarration f_252438_ = new CreateNarration() { // DEFAULT_NARRATION
	};

	/**
	 * The narration argument is ignored in this stub, unlike Minecraft, where the button keeps it
	 * and uses it to build its narration.
	 */
	protected Button(int x, int y, int w, int h, Component message, OnPress onPress, CreateNarration narration) {
		this(x, y, w, h, message, onPress);
	}

	/** How the button is narrated; narration is not rebuilt. */
	public interface CreateNarration {
	}
}
