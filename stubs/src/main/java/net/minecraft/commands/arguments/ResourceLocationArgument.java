// Stand-in for Minecraft: a namespaced id argument (optionally with [properties] for blocks).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<String> {
	private static final SimpleCommandExceptionType ERROR_INVALID = new SimpleCommandExceptionType(Component.m_237113_("Invalid ID"));

	public static ResourceLocationArgument m_106984_() { // id
		return new ResourceLocationArgument();
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		int depth = 0;
		// Minecraft's id argument reads only the id, while this stub also consumes a following
		// [...] or {...} part, spaces inside included.
		while (reader.canRead() && (depth > 0 || reader.peek() != ' ')) {
			char c = reader.read();
			depth += c == '[' || c == '{' ? 1 : c == ']' || c == '}' ? -1 : 0;
		}
		String s = reader.getString().substring(start, reader.getCursor());
		int cut = s.indexOf('[') >= 0 ? s.indexOf('[') : s.indexOf('{') >= 0 ? s.indexOf('{') : s.length();
		if (ResourceLocation.m_135820_(s.substring(0, cut)) == null) {
			reader.setCursor(start);
			throw ERROR_INVALID.createWithContext(reader);
		}
		return s;
	}

	public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> ctx, String name) { // getId
		String s = ctx.getArgument(name, String.class);
		int cut = s.indexOf('[') >= 0 ? s.indexOf('[') : s.length();
		return new ResourceLocation(s.substring(0, cut));
	}
}
