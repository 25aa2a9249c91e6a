// Stand-in for Minecraft: a framebuffer. It holds ARGB pixels; clearing fills them with the clear
// colour, and since nothing is rendered that is all it ever holds. Its colour texture is known by id.
package com.mojang.blaze3d.pipeline;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RenderTarget {
	public int f_83915_, f_83916_; // width, height
	public int f_83917_, f_83918_; // viewWidth, viewHeight
	public int[] pixels;
	private int clearColor;
	private static final Map<Integer, RenderTarget> TEXTURES = new HashMap<>();
	private static int lastTexture;
	private final int colorTexture = ++lastTexture;

	protected RenderTarget(int width, int height) {
		f_83915_ = f_83917_ = width;
		f_83916_ = f_83918_ = height;
		pixels = new int[width * height];
		TEXTURES.put(colorTexture, this);
	}

	public int m_83975_() { // getColorTextureId
		return colorTexture;
	}

	public static int[] colorTexture(int id) {
		return TEXTURES.get(id).pixels;
	}

	public void m_83931_(float r, float g, float b, float a) { // setClearColor
		clearColor = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
	}

	public void m_83954_(boolean onOsx) { // clear
		Arrays.fill(pixels, clearColor);
	}

	public void m_83947_(boolean setViewport) { // bindWrite
	}

	public void m_83930_() { // destroyBuffers
		pixels = new int[0];
		TEXTURES.remove(colorTexture);
	}
}
