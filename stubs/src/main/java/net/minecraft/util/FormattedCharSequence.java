// Stand-in for Minecraft: one line of a text as the font lays it out.
package net.minecraft.util;

public final class FormattedCharSequence {
	private final String text;

	public FormattedCharSequence(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
