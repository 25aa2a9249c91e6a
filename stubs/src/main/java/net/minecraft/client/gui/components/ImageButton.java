// Stand-in for Minecraft: a button drawn as a picture, with no label.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	public ImageButton(int x, int y, int w, int h, int xTex, int yTex, int yDiffTex, ResourceLocation texture, int texW, int texH, OnPress onPress) {
		super(x, y, w, h, Component.m_237119_(), onPress);
	}
}
