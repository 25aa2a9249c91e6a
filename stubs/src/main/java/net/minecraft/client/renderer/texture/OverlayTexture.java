// Stand-in for Minecraft: the overlay texture's coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int f_118083_ = 10 << 16; // NO_OVERLAY
}
