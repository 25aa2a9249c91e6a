// Stand-in for Minecraft: the vertex layouts.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85815_ = new VertexFormat(); // POSITION_COLOR
}
