// Stand-in for Minecraft: a framebuffer. It holds ARGB pixels; clearing fills them with the clear
// colour, and since nothing is rendered that is all it ever holds.
package com.mojang.blaze3d.pipeline;

import java.util.Arrays;

public class RenderTarget {
	public int f_83915_, f_83916_; // width, height
	public int f_83917_, f_83918_; // viewWidth, viewHeight
	public int[] pixels;
	private int clearColor;

	protected RenderTarget(int width, int height) {
		f_83915_ = f_83917_ = width;
		f_83916_ = f_83918_ = height;
		pixels = new int[width * height];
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
	}
}
