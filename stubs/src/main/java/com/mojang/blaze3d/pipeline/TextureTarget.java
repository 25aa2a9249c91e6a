// Stand-in for Minecraft: an offscreen framebuffer.
package com.mojang.blaze3d.pipeline;

public class TextureTarget extends RenderTarget {
	public TextureTarget(int width, int height, boolean useDepth, boolean onOsx) {
		super(width, height);
	}
}
