// Stand-in for Minecraft: the shared buffer for immediate drawing.
package com.mojang.blaze3d.vertex;

public class Tesselator {
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();

	public static Tesselator m_85913_() { // getInstance
		return INSTANCE;
	}

	public BufferBuilder m_85915_() { // getBuilder
		return builder;
	}
}
