// Stand-in for Brigadier: a true/false argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * getExamples is not overridden, so it returns the empty list from ArgumentType. Brigadier instead
 * gives "true" and "false".
 */
public class BoolArgumentType implements ArgumentType<Boolean> {
	private BoolArgumentType() {
	}

	public static BoolArgumentType bool() { return new BoolArgumentType(); }
	public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }
	@Override public Boolean parse(StringReader reader) throws CommandSyntaxException { return reader.readBoolean(); }

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		for (String option : List.of("true", "false"))
			if (option.startsWith(builder.getRemainingLowerCase()))
				builder.suggest(option);
		return builder.buildFuture();
	}
}
