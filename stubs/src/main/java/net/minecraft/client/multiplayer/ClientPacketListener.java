// Stand-in for Minecraft: the client's connection. Its player list is the server's online players,
// with their game modes, as the game keeps it in sync.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) { // getPlayerInfo
		for (ServerPlayer p : net.minecraft.server.Main.onlinePlayers())
			if (p.m_20148_().equals(id))
				return new PlayerInfo(p.m_36316_(), p.f_8941_.m_9290_());
		return null;
	}
}
