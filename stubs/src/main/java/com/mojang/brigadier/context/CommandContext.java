// Stand-in for Brigadier: what a command sees when it runs: source, input and parsed arguments.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.RedirectModifier;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;
import java.util.Map;

/**
 * equals and hashCode are not overridden, so contexts compare by identity. Brigadier compares
 * their fields instead.
 */
public class CommandContext<S> {
	private static final Map<Class<?>, Class<?>> BOXES = Map.of(boolean.class, Boolean.class, byte.class, Byte.class, short.class, Short.class, char.class, Character.class, int.class, Integer.class, long.class, Long.class, float.class, Float.class, double.class, Double.class);

	private final S source;
	private final String input;
	private final Map<String, ParsedArgument<S, ?>> arguments;
	private final Command<S> command;
	private final CommandNode<S> rootNode;
	private final List<ParsedCommandNode<S>> nodes;
	private final StringRange range;
	private final CommandContext<S> child;
	private final RedirectModifier<S> modifier;
	private final boolean forks;

	public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command, CommandNode<S> rootNode, List<ParsedCommandNode<S>> nodes, StringRange range, CommandContext<S> child, RedirectModifier<S> modifier, boolean forks) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.rootNode = rootNode;
		this.nodes = nodes;
		this.range = range;
		this.child = child;
		this.modifier = modifier;
		this.forks = forks;
	}

	public CommandContext<S> copyFor(S source) {
		return this.source == source ? this : new CommandContext<>(source, input, arguments, command, rootNode, nodes, range, child, modifier, forks);
	}

	public S getSource() { return source; }

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		ParsedArgument<S, ?> argument = arguments.get(name);
		if (argument == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Object value = argument.getResult();
		if (!BOXES.getOrDefault(clazz, clazz).isInstance(value))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
		return (V) value;
	}

	public CommandContext<S> getChild() { return child; }
	public Command<S> getCommand() { return command; }
	public RedirectModifier<S> getRedirectModifier() { return modifier; }
	public StringRange getRange() { return range; }
	public String getInput() { return input; }
	public CommandNode<S> getRootNode() { return rootNode; }
	public List<ParsedCommandNode<S>> getNodes() { return nodes; }
	public boolean hasNodes() { return !nodes.isEmpty(); }
	public boolean isForked() { return forks; }
}
