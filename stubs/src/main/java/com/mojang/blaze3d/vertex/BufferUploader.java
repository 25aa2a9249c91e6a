// Stand-in for Minecraft: uploads a finished buffer. Nothing is rendered; the shapes in it are listed
// with what the current frame draws, which the host shows.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.Minecraft;

public class BufferUploader {
	public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { // drawWithShader
		Minecraft.m_91087_().m_91269_().m_110104_().drawn.addAll(buffer.shapes());
	}
}
