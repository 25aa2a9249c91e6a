// Stand-in for Minecraft: the client's renderer, with its light map and shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
	private static final ShaderInstance POSITION_COLOR = new ShaderInstance();
	private final LightTexture lightTexture = new LightTexture();

	public static ShaderInstance m_172811_() { // getPositionColorShader
		return POSITION_COLOR;
	}

	public LightTexture m_109154_() { // lightTexture
		return lightTexture;
	}
}
