package net.mcreator.reignmod.basics;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;

/**
 * The client's side of a chat line: the sender's plain name in it becomes the name the server
 * synced for him (house prefix, leader badge, name and surname). The same message object comes
 * back when there is nothing to change: no sender, no synced name, or the line already shows it.
 */
public class ReignChatEvent {
	public static Component onClientChat(ChatType.Bound boundChatType, Component message, UUID sender) {
		String displayName = sender == null ? null : ClientPlayerData.getPlayersPrefixes().get(sender.toString());
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
		PlayerInfo info = displayName == null || connection == null ? null : connection.m_104949_(sender);
		if (info == null)
			return message;
		String name = info.m_105312_().getName();
		String text = message.getString();
		if (text.contains(displayName) || !text.contains(name))
			return message;
		return Component.m_237113_(text.replaceFirst(Pattern.quote(name), Matcher.quoteReplacement(displayName)));
	}
}
