// Stand-in for Minecraft: text style (colour and formats; kept, not drawn).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class Style {
	public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class)); // EMPTY
	private final TextColor color;
	private final Set<ChatFormatting> formats;

	private Style(TextColor color, Set<ChatFormatting> formats) {
		this.color = color;
		this.formats = formats;
	}

	public Style m_131148_(TextColor color) { // withColor
		return new Style(color, formats);
	}

	/**
	 * Only edits the format set; Minecraft turns a colour format into the colour and RESET into
	 * EMPTY.
	 */
	public Style m_131157_(ChatFormatting f) { // applyFormat
		EnumSet<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
		if (f.m_126661_())
			s.removeIf(ChatFormatting::m_126661_);
		s.add(f);
		return new Style(color, s);
	}

	public boolean has(ChatFormatting f) {
		return formats.contains(f);
	}

	public Style m_178520_(int rgb) { // withColor
		return m_131148_(TextColor.m_131266_(rgb));
	}
}
