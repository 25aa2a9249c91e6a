// Stand-in for Minecraft: a vertex layout and the primitive mode.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	public enum Mode {
		QUADS, DEBUG_LINES
	}
}
