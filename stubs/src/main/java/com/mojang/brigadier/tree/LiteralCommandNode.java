// Stand-in for Brigadier: a node matched by one fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.RedirectModifier;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect, RedirectModifier<S> modifier, boolean forks) {
		super(command, requirement, redirect, modifier, forks);
		this.literal = literal;
	}

	public String getLiteral() { return literal; }
	@Override public String getName() { return literal; }

	/** The word must be spelled exactly and end at a space or the end of the input. */
	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
		int start = reader.getCursor();
		int end = start + literal.length();
		String input = reader.getString();
		if (input.startsWith(literal, start) && (end == input.length() || input.charAt(end) == ' ')) {
			reader.setCursor(end);
			context.withNode(this, StringRange.between(start, end));
			return;
		}
		throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.literalIncorrect().createWithContext(reader, literal);
	}

	@Override
	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		if (literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase()))
			return builder.suggest(literal).buildFuture();
		return Suggestions.empty();
	}
}
