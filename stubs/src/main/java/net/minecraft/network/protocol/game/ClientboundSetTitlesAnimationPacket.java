// Stand-in for Minecraft: the fade and stay times of the titles a player is shown (not printed).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundSetTitlesAnimationPacket implements Packet<Object> {
	public ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) {
	}
}
