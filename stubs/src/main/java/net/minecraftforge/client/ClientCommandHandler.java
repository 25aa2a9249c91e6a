// Stand-in for Forge: the client's own commands. A typed command runs here when its first word is a
// client command; otherwise it goes on to the server.
package net.minecraftforge.client;

import java.util.Map;
import java.util.WeakHashMap;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandRuntimeException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientCommandHandler {
	private static final Map<Minecraft, CommandDispatcher<CommandSourceStack>> COMMANDS = new WeakHashMap<>();

	/** Runs the command (without its slash) on the current client; false when it is not a client command. */
	public static boolean runCommand(String command) {
		Minecraft minecraft = Minecraft.m_91087_();
		CommandDispatcher<CommandSourceStack> commands = COMMANDS.computeIfAbsent(minecraft, m -> {
			CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
			MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
			return dispatcher;
		});
		CommandSourceStack source = new ClientCommandSourceStack(minecraft.f_91074_);
		try {
			commands.execute(command, source);
		} catch (CommandRuntimeException e) {
			source.m_81352_(e.m_79226_());
		} catch (CommandSyntaxException e) {
			if (e.getType() == CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand() || e.getType() == CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument())
				return false;
			source.m_81352_(Component.m_237113_(e.getMessage()));
		}
		return true;
	}
}
