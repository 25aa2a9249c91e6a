// Stand-in for Brigadier: a CommandContext being filled in while a command line is parsed.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.RedirectModifier;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandContextBuilder<S> {
	private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
	private final List<ParsedCommandNode<S>> nodes = new ArrayList<>();
	private final CommandDispatcher<S> dispatcher;
	private final CommandNode<S> rootNode;
	/**
	 * The source cannot change after construction because this stub has no withSource. Brigadier's
	 * builder can replace the source with withSource.
	 */
	private S source;
	private Command<S> command;
	private CommandContextBuilder<S> child;
	private StringRange range;
	private RedirectModifier<S> modifier;
	private boolean forks;

	public CommandContextBuilder(CommandDispatcher<S> dispatcher, S source, CommandNode<S> rootNode, int start) {
		this.dispatcher = dispatcher;
		this.source = source;
		this.rootNode = rootNode;
		this.range = StringRange.at(start);
	}

	public S getSource() { return source; }
	public CommandNode<S> getRootNode() { return rootNode; }
	public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) { arguments.put(name, argument); return this; }
	public Map<String, ParsedArgument<S, ?>> getArguments() { return arguments; }
	public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }
	public Command<S> getCommand() { return command; }

	/** Records a matched node; the node's redirect modifier and fork flag become the context's. */
	public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) {
		nodes.add(new ParsedCommandNode<>(node, range));
		this.range = StringRange.encompassing(this.range, range);
		this.modifier = node.getRedirectModifier();
		this.forks = node.isFork();
		return this;
	}

	public List<ParsedCommandNode<S>> getNodes() { return nodes; }
	public CommandContextBuilder<S> withChild(CommandContextBuilder<S> child) { this.child = child; return this; }
	public CommandContextBuilder<S> getChild() { return child; }
	public CommandDispatcher<S> getDispatcher() { return dispatcher; }
	public StringRange getRange() { return range; }

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(dispatcher, source, rootNode, range.getStart());
		copy.arguments.putAll(arguments);
		copy.nodes.addAll(nodes);
		copy.command = command;
		copy.child = child;
		copy.range = range;
		copy.modifier = modifier;
		copy.forks = forks;
		return copy;
	}

	public CommandContext<S> build(String input) {
		return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, rootNode, new ArrayList<>(nodes), range, child == null ? null : child.build(input), modifier, forks);
	}
}
