// Stand-in for Minecraft: an ARGB image in memory, written out as a PNG.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
	private final int width, height;
	private final int[] pixels;

	public NativeImage(int width, int height, int[] argb) {
		this.width = width;
		this.height = height;
		this.pixels = argb.clone();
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

	@Override
	public void close() {
	}
}
