// Stand-in for Minecraft: a checkbox with a label; a click flips it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private boolean selected;

	public Checkbox(int x, int y, int w, int h, Component message, boolean selected) {
		super(x, y, w, h, message);
		this.selected = selected;
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) { // onClick
		selected = !selected;
	}

	public boolean m_93840_() { // selected
		return selected;
	}

	@Override
	public String describe() {
		return "checkbox [" + (selected ? "x" : " ") + "] " + super.describe();
	}
}
