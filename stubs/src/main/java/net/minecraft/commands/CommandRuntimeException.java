// Stand-in for Minecraft: a command failure carrying the message to show.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public class CommandRuntimeException extends RuntimeException {
	private final Component message;

	public CommandRuntimeException(Component message) {
		super(message.getString());
		this.message = message;
	}

	public Component m_79226_() { // getComponent
		return message;
	}
}
