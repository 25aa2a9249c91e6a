// Stand-in for Forge: the client hooks the code and the host call.
package net.minecraftforge.client;

import java.util.UUID;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
	/** Name tags show within 64 blocks (Forge's default name tag distance). */
	public static boolean isNameplateInRenderDistance(Entity entity, double squareDistance) {
		return squareDistance <= 64 * 64;
	}

	/** The message to show, as listeners left it; null when one cancelled it. */
	public static Component onClientChat(ChatType.Bound boundChatType, Component message, UUID sender) {
		ClientChatReceivedEvent event = new ClientChatReceivedEvent(boundChatType, message, sender);
		return MinecraftForge.EVENT_BUS.post(event) ? null : event.getMessage();
	}
}
