// Stand-in for Minecraft: a free-text message argument (the rest of the line).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class MessageArgument implements ArgumentType<String> {
	public static MessageArgument m_96832_() { // message
		return new MessageArgument();
	}

	@Override
	public String parse(StringReader reader) {
		String s = reader.getRemaining();
		reader.setCursor(reader.getTotalLength());
		return s;
	}

	public static Component m_96835_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getMessage
		// Selectors stay as typed here; Minecraft resolves them for sources permitted selectors.
		return Component.m_237113_(ctx.getArgument(name, String.class));
	}
}
