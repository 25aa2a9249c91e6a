// Stand-in for Minecraft: the command dispatcher with the vanilla commands the host offers, and the
// game's way of running a command and reporting its errors.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		net.minecraft.server.commands.VanillaCommands.register(dispatcher);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { // literal
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { // argument
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() { // getDispatcher
		return dispatcher;
	}

	public int m_230957_(CommandSourceStack source, String command) { // performPrefixedCommand
		String cmd = command.startsWith("/") ? command.substring(1) : command;
		return m_242611_(dispatcher.parse(cmd, source), cmd);
	}

	public int m_242611_(ParseResults<CommandSourceStack> parse, String cmd) { // performCommand
		CommandSourceStack source = parse.getContext().getSource();
		try {
			return dispatcher.execute(parse);
		} catch (CommandRuntimeException e) {
			source.m_81352_(e.m_79226_());
		} catch (CommandSyntaxException e) {
			source.m_81352_(e.getRawMessage() instanceof Component c ? c : Component.m_237113_(e.getRawMessage().getString()));
			if (e.getInput() != null && e.getCursor() >= 0) {
				int cursor = Math.min(e.getInput().length(), e.getCursor());
				// Minecraft also gives this line a click event that suggests the command again;
				// this stub adds none.
				MutableComponent line = Component.m_237119_().m_130940_(ChatFormatting.GRAY);
				if (cursor > 10)
					line.m_130946_("...");
				line.m_130946_(e.getInput().substring(Math.max(0, cursor - 10), cursor));
				if (cursor < e.getInput().length())
					line.m_7220_(Component.m_237113_(e.getInput().substring(cursor)).m_130944_(ChatFormatting.RED, ChatFormatting.UNDERLINE));
				line.m_7220_(Component.m_237113_("<--[HERE]").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
				source.m_81352_(line);
			}
		} catch (RuntimeException e) {
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
			e.printStackTrace();
		}
		return 0;
	}
}
