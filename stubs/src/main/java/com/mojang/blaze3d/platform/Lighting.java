// Stand-in for Minecraft: lighting set-ups; nothing is rendered.
package com.mojang.blaze3d.platform;

public class Lighting {
	public static void m_84930_() { // setupForFlatItems
	}
}
