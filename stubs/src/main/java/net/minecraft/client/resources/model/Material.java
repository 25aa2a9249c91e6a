// Stand-in for Minecraft: a texture on a sheet.
package net.minecraft.client.resources.model;

public class Material {
	private final String texture;

	public Material(String texture) {
		this.texture = texture;
	}
}
