// Stand-in for Minecraft: the subtitle shown under a player's title.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public class ClientboundSetSubtitleTextPacket implements Packet<Object> {
	private final Component text;

	public ClientboundSetSubtitleTextPacket(Component text) {
		this.text = text;
	}

	@Override
	public String shown() {
		return "[subtitle]: " + text.getString();
	}
}
