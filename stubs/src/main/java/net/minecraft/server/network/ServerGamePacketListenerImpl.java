// Stand-in for Minecraft: a player's connection; packets the player would see are printed.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer f_9743_; // player

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.f_9743_ = player;
	}

	public void m_9829_(Packet<?> packet) { // send
		String s = packet.shown();
		if (s != null)
			net.minecraft.server.Main.print(f_9743_.m_36316_().getName() + " " + s);
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) { // teleport
		f_9743_.m_7678_(x, y, z, yRot, xRot);
	}
}
