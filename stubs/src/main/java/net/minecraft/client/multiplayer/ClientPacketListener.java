// Stand-in for Minecraft: the client's connection, here only its list of online players.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) { // getPlayerInfo
		for (ServerPlayer p : Main.onlinePlayers())
			if (p.m_20148_().equals(id))
				return new PlayerInfo(p.f_8941_.m_9290_());
		return null;
	}
}
