// Stand-in for Brigadier: a node that reads a typed value under a name.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.RedirectModifier;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> customSuggestions;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect, RedirectModifier<S> modifier, boolean forks, SuggestionProvider<S> customSuggestions) {
		super(command, requirement, redirect, modifier, forks);
		this.name = name;
		this.type = type;
		this.customSuggestions = customSuggestions;
	}

	public ArgumentType<T> getType() { return type; }
	@Override public String getName() { return name; }

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
		int start = reader.getCursor();
		T value = type.parse(reader);
		ParsedArgument<S, T> parsed = new ParsedArgument<>(start, reader.getCursor(), value);
		context.withArgument(name, parsed);
		context.withNode(this, parsed.getRange());
	}

	@Override
	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
		return customSuggestions != null ? customSuggestions.getSuggestions(context, builder) : type.listSuggestions(context, builder);
	}
}
