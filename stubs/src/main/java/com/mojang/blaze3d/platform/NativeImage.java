// Stand-in for Minecraft: an ARGB image in memory, written out as a PNG.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;

public class NativeImage implements AutoCloseable {
	private final int width, height;
	private final int[] pixels;

	public NativeImage(int width, int height, boolean useCalloc) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public void m_85045_(int level, boolean opaque) { // downloadTexture: copies the bound texture; opaque sets every alpha to 255
		int[] source = RenderTarget.colorTexture(RenderSystem.boundTexture());
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = opaque ? source[i] | 0xFF000000 : source[i];
	}

	public void m_85122_() { // flipY
		for (int y = 0; y < height / 2; y++)
			for (int x = 0; x < width; x++) {
				int a = y * width + x, b = (height - 1 - y) * width + x, t = pixels[a];
				pixels[a] = pixels[b];
				pixels[b] = t;
			}
	}

	public void m_85066_(Path path) throws IOException { // writeToFile
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		if (!ImageIO.write(image, "png", path.toFile()))
			throw new IOException("No PNG writer");
	}

	/**
	 * Unlike Minecraft's NativeImage, which frees its native pixel memory here, close does
	 * nothing, as the pixels live on the Java heap.
	 */
	@Override
	public void close() {
	}
}
