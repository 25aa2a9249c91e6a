// Stand-in for Brigadier: a node of the command tree (literal, argument or root) with its children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.RedirectModifier;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private final CommandNode<S> redirect;
	private final RedirectModifier<S> modifier;
	private final boolean forks;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement, CommandNode<S> redirect, RedirectModifier<S> modifier, boolean forks) {
		this.command = command;
		this.requirement = requirement;
		this.redirect = redirect;
		this.modifier = modifier;
		this.forks = forks;
	}

	public abstract String getName();

	/** Matches this node at the reader's cursor, recording it (and its value) in the context. */
	public abstract void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException;

	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;

	public Command<S> getCommand() { return command; }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public CommandNode<S> getChild(String name) { return children.get(name); }
	public CommandNode<S> getRedirect() { return redirect; }
	public RedirectModifier<S> getRedirectModifier() { return modifier; }
	public boolean isFork() { return forks; }
	public Predicate<S> getRequirement() { return requirement; }
	public boolean canUse(S source) { return requirement.test(source); }

	/**
	 * Adds a child; a child of the same name already present absorbs the new one instead: it keeps
	 * its own requirement and redirect, takes the new command when there is one, and merges the new
	 * one's children the same way.
	 */
	public void addChild(CommandNode<S> node) {
		if (node instanceof RootCommandNode)
			throw new UnsupportedOperationException("Cannot add a RootCommandNode as a child to any other CommandNode");
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.command != null)
			existing.command = node.command;
		for (CommandNode<S> grandchild : node.getChildren())
			existing.addChild(grandchild);
	}

	/**
	 * The children worth trying at the cursor: the literal spelled by the next word when there is
	 * one (even if its requirement fails), otherwise every argument child in the order added.
	 */
	public Collection<CommandNode<S>> getRelevantNodes(StringReader reader) {
		String rest = reader.getRemaining();
		int space = rest.indexOf(' ');
		CommandNode<S> literal = children.get(space < 0 ? rest : rest.substring(0, space));
		if (literal instanceof LiteralCommandNode)
			return List.of(literal);
		return children.values().stream().filter(n -> n instanceof ArgumentCommandNode).toList();
	}

	@Override public String toString() { return getClass().getSimpleName() + "<" + getName() + ">"; }
}
