// Stand-in for Minecraft: uploads a finished buffer; nothing is rendered.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
	public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { // drawWithShader
	}
}
