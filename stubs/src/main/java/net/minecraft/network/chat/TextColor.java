// Stand-in for Minecraft: an RGB text colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
	public static TextColor m_131266_(int rgb) { // fromRgb
		return new TextColor(rgb);
	}
}
