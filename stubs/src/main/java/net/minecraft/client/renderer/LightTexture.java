// Stand-in for Minecraft: the light map; nothing is rendered.
package net.minecraft.client.renderer;

public class LightTexture {
	public void m_109896_() { // turnOnLightLayer
	}

	public void m_109891_() { // turnOffLightLayer
	}
}
