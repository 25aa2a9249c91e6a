// Stand-in for Minecraft: what the client's hands send the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;

public class MultiPlayerGameMode {
	public void m_105208_(int containerId, int buttonId) { // handleInventoryButtonClick
		net.minecraft.server.Main.menuButtonByClient(Minecraft.m_91087_().f_91074_, containerId, buttonId);
	}
}
