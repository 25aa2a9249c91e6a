// Stand-in for Minecraft: the client's font; every character counts 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public int m_92852_(Component text) { // width
		return m_92895_(text.getString());
	}

	public int m_92895_(String text) { // width
		return text.length() * 6;
	}
}
