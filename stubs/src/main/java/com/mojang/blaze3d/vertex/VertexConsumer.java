// Stand-in for Minecraft: where vertices are written. Nothing is rendered; a buffer of the client's
// render buffers keeps, as text, the shapes and texts drawn into it.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
	VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z); // vertex

	VertexConsumer m_85950_(float r, float g, float b, float a); // color

	void m_5752_(); // endVertex

	/** The host's record of one drawn shape or text. */
	default void drawn(String what) {
	}
}
