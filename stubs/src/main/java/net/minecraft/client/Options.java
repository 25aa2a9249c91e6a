// Stand-in for Minecraft: the client's options, at their defaults.
package net.minecraft.client;

public class Options {
	public float m_92141_(float chatOpacity) { // getBackgroundOpacity: the text background is for chat only by default
		return chatOpacity;
	}
}
