// Stand-in for Minecraft: another player as a client sees him: where he stands, his effects, and his
// game mode from the player list, as the server keeps them in sync.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameType;

public class RemotePlayer extends net.minecraft.world.entity.player.Player {
	private final ServerPlayer server;

	public RemotePlayer(ClientLevel level, ServerPlayer server) {
		super(level, server.m_36316_());
		this.server = server;
		m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
	}

	@Override
	public MobEffectInstance m_21124_(MobEffect effect) {
		return server.m_21124_(effect);
	}

	@Override
	public boolean m_7500_() {
		PlayerInfo info = new ClientPacketListener().m_104949_(m_20148_());
		return info != null && info.m_105325_() == GameType.CREATIVE;
	}
}
