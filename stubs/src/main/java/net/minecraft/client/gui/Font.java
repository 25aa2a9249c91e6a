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

	public final int f_92710_ = 9; // lineHeight

	/** Draws into the buffers; the buffer keeps the text. */
	public int m_272077_(Component text, float x, float y, int color, boolean shadow, org.joml.Matrix4f pose, net.minecraft.client.renderer.MultiBufferSource buffers, DisplayMode mode, int background, int light) { // drawInBatch
		buffers.m_6299_(net.minecraft.client.renderer.RenderType.TEXT).drawn(text.getString());
		return (int) x + m_92852_(text);
	}

	/** Breaks the text into lines at most maxWidth wide, at spaces (a longer word keeps its own line). */
	public java.util.List<net.minecraft.util.FormattedCharSequence> m_92923_(Component text, int maxWidth) { // split
		java.util.List<net.minecraft.util.FormattedCharSequence> lines = new java.util.ArrayList<>();
		String line = "";
		for (String word : text.getString().split(" ")) {
			if (!line.isEmpty() && m_92895_(line + " " + word) > maxWidth) {
				String done = line;
				lines.add(() -> done);
				line = word;
			} else {
				line = line.isEmpty() ? word : line + " " + word;
			}
		}
		String last = line;
		lines.add(() -> last);
		return lines;
	}

	public enum DisplayMode {
		NORMAL
	}

	public String m_92834_(String text, int maxWidth) { // plainSubstrByWidth
		return text.substring(0, Math.min(text.length(), maxWidth / 6));
	}
}
