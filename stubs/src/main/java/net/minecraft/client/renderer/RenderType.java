// Stand-in for Minecraft: a render type, known by its name.
package net.minecraft.client.renderer;

public class RenderType {
	public static final RenderType TEXT = new RenderType("text"); // what the font draws with
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
