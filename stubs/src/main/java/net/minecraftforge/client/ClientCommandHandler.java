// Stand-in for Forge: a command typed by a player runs on the client when it is a client command,
// else it goes to the server.
package net.minecraftforge.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientCommandHandler {
	private static CommandDispatcher<CommandSourceStack> commands;

	/** False when the command's first word is no client command, so the server runs it. */
	public static boolean runCommand(CommandSourceStack source, String command) {
		if (commands == null) {
			commands = new CommandDispatcher<>();
			MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
		}
		if (commands.getRoot().getChild(command.split(" ")[0]) == null)
			return false;
		try {
			commands.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
		}
		return true;
	}
}
