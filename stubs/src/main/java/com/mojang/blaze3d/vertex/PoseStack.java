// Stand-in for Minecraft: the stack of transforms a screen draws with (drawing is not rebuilt).
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public void m_85836_() { // pushPose
	}

	public void m_252880_(float x, float y, float z) { // translate
	}

	public void m_85841_(float x, float y, float z) { // scale
	}

	public void m_85849_() { // popPose
	}
}
