// Stand-in for Minecraft: a player's advancement progress (kept while the server runs); the award
// that completes an announced advancement is broadcast to chat, as the game does.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final ServerPlayer player;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress m_135996_(Advancement advancement) { // getOrStartProgress
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria));
	}

	public boolean m_135988_(Advancement advancement, String criterion) { // award
		AdvancementProgress p = m_135996_(advancement);
		boolean wasDone = p.m_8193_();
		if (!p.grant(criterion))
			return false;
		if (!wasDone && p.m_8193_() && advancement.announcedTitle != null)
			player.f_8924_.m_6846_().m_240416_(Component.m_237113_(player.name() + " has made the advancement [" + advancement.announcedTitle.getString() + "]"), false);
		return true;
	}
}
