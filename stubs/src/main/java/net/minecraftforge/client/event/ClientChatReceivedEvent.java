// Stand-in for Forge: a chat message the client received, before it is shown; listeners may change
// it or cancel it.
package net.minecraftforge.client.event;

import java.util.UUID;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ClientChatReceivedEvent extends Event {
	private Component message;
	private final UUID sender;

	public ClientChatReceivedEvent(ChatType.Bound boundChatType, Component message, UUID sender) {
		this.message = message;
		this.sender = sender;
	}

	public Component getMessage() {
		return message;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public UUID getSender() {
		return sender;
	}
}
