// Stand-in for Minecraft: the client's font; every character counts 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	public int m_92852_(Component text) { // width
		return m_92895_(text.getString());
	}

	public int m_92895_(String text) { // width
		return text.length() * 6;
	}

	public List<FormattedCharSequence> m_92923_(Component text, int width) { // split: word-wrapped lines no wider than width
		List<FormattedCharSequence> lines = new ArrayList<>();
		String line = "";
		for (String word : text.getString().split(" ")) {
			if (!line.isEmpty() && m_92895_(line + " " + word) > width) {
				lines.add(new FormattedCharSequence(line));
				line = word;
			} else {
				line = line.isEmpty() ? word : line + " " + word;
			}
		}
		lines.add(new FormattedCharSequence(line));
		return lines;
	}
}
