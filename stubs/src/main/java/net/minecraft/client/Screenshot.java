// Stand-in for Minecraft: reads a framebuffer's pixels into an image.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

public class Screenshot {
	public static NativeImage m_92279_(RenderTarget target) { // takeScreenshot
		return new NativeImage(target.f_83915_, target.f_83916_, target.pixels);
	}
}
