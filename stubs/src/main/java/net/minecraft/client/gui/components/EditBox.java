// Stand-in for Minecraft: a text field; typed text goes in at its end, up to its maximum length.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;

	public EditBox(Font font, int x, int y, int w, int h, Component message) {
		super(x, y, w, h, message);
	}

	public void m_94144_(String text) { // setValue
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public String m_94155_() { // getValue
		return value;
	}

	public void m_94199_(int max) { // setMaxLength
		maxLength = max;
		m_94144_(value);
	}

	public void m_94164_(String text) { // insertText
		m_94144_(value + text);
	}

	public boolean m_93696_() { // isFocused: the console types into a box without focusing it
		return false;
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) { // keyPressed: no key edits the box here
		return false;
	}

	@Override
	public String describe() {
		return "edit box: \"" + value + "\"" + (value.isEmpty() && hint != null ? " (hint: " + hint.getString() + ")" : "");
	}

	private Component hint;

	public void m_257771_(Component hint) { // setHint: shown while the box is empty
		this.hint = hint;
	}
}
