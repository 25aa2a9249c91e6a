// Stand-in for Brigadier: the command tree with parsing, execution and completion.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.BuiltInExceptionProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

	private final RootCommandNode<S> root;
	private ResultConsumer<S> consumer = (context, success, result) -> {
	};

	public CommandDispatcher() { this(new RootCommandNode<>()); }
	public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }

	/** Adds the command under the root; a command of the same name already there is merged with it. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	private static BuiltInExceptionProvider ex() { return CommandSyntaxException.BUILT_IN_EXCEPTIONS; }
	public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
	public int execute(StringReader input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

	/**
	 * Runs a parsed line. Input left unparsed fails with the one parse error met there, else with
	 * "unknown command" when nothing matched and "incorrect argument" when something did. Redirects
	 * run their target once per source the modifier gives; a fork's failures don't stop the others
	 * and the result is then the number of successful runs, else the sum of the commands' results.
	 */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		ImmutableStringReader reader = parse.getReader();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			throw (parse.getContext().getRange().isEmpty() ? ex().dispatcherUnknownCommand() : ex().dispatcherUnknownArgument()).createWithContext(reader);
		}
		CommandContext<S> original = parse.getContext().build(reader.getString());
		List<CommandContext<S>> level = List.of(original);
		int sum = 0, successes = 0;
		boolean forked = false, found = false;
		while (!level.isEmpty()) {
			List<CommandContext<S>> next = new ArrayList<>();
			for (CommandContext<S> context : level) {
				CommandContext<S> child = context.getChild();
				try {
					if (child != null) {
						forked |= context.isForked();
						if (!child.hasNodes())
							continue;
						found = true;
						RedirectModifier<S> modifier = context.getRedirectModifier();
						if (modifier == null)
							next.add(child.copyFor(context.getSource()));
						else
							for (S source : modifier.apply(context))
								next.add(child.copyFor(source));
					} else if (context.getCommand() != null) {
						found = true;
						int value = context.getCommand().run(context);
						sum += value;
						successes++;
						consumer.onCommandComplete(context, true, value);
					}
				} catch (CommandSyntaxException e) {
					consumer.onCommandComplete(context, false, 0);
					if (!forked)
						throw e;
				}
			}
			level = next;
		}
		if (!found) {
			consumer.onCommandComplete(original, false, 0);
			throw ex().dispatcherUnknownCommand().createWithContext(reader);
		}
		return forked ? successes : sum;
	}

	public ParseResults<S> parse(String input, S source) { return parse(new StringReader(input), source); }

	public ParseResults<S> parse(StringReader input, S source) {
		return parseFrom(root, input, new CommandContextBuilder<>(this, source, root, input.getCursor()));
	}

	/**
	 * Tries each relevant child the source may use on its own copy of the reader and context, and
	 * keeps the best attempt: one that used up the input over one that didn't, then one without
	 * errors, then the first. With no child matched, the errors met are returned at this node.
	 */
	private ParseResults<S> parseFrom(CommandNode<S> node, StringReader reader, CommandContextBuilder<S> soFar) {
		S source = soFar.getSource();
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		int bestRank = Integer.MAX_VALUE;
		for (CommandNode<S> child : node.getRelevantNodes(reader)) {
			if (!child.canUse(source))
				continue;
			CommandContextBuilder<S> context = soFar.copy();
			StringReader r = new StringReader(reader);
			try {
				try {
					child.parse(r, context);
				} catch (RuntimeException e) {
					throw ex().dispatcherParseException().createWithContext(r, e.getMessage());
				}
				if (r.canRead() && r.peek() != ARGUMENT_SEPARATOR_CHAR)
					throw ex().dispatcherExpectedArgumentSeparator().createWithContext(r);
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			context.withCommand(child.getCommand());
			CommandNode<S> redirect = child.getRedirect();
			ParseResults<S> result;
			if (r.canRead(redirect == null ? 2 : 1)) {
				r.skip();
				if (redirect != null) {
					ParseResults<S> inner = parseFrom(redirect, r, new CommandContextBuilder<>(this, source, redirect, r.getCursor()));
					context.withChild(inner.getContext());
					return new ParseResults<>(context, inner.getReader(), inner.getExceptions());
				}
				result = parseFrom(child, r, context);
			} else {
				result = new ParseResults<>(context, r, Map.of());
			}
			int rank = (result.getReader().canRead() ? 2 : 0) + (result.getExceptions().isEmpty() ? 0 : 1);
			if (rank < bestRank) {
				best = result;
				bestRank = rank;
			}
		}
		return best != null ? best : new ParseResults<>(soFar, reader, errors);
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		return getCompletionSuggestions(parse, parse.getReader().getTotalLength());
	}

	/** Completions for the word at the cursor, from the children (usable by the source) of the node before it. */
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
		CommandContextBuilder<S> context = parse.getContext();
		Spot<S> spot = locate(context, cursor);
		String full = parse.getReader().getString();
		String typed = full.substring(0, cursor);
		String lower = typed.toLowerCase(Locale.ROOT);
		CommandContext<S> built = context.build(typed);
		List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
		for (CommandNode<S> child : spot.parent.getChildren()) {
			if (!child.canUse(context.getSource()))
				continue;
			try {
				futures.add(child.listSuggestions(built, new SuggestionsBuilder(typed, lower, Math.min(spot.start, cursor))));
			} catch (CommandSyntaxException ignored) {
			}
		}
		return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
				.thenApply(v -> Suggestions.merge(full, futures.stream().map(CompletableFuture::join).toList()));
	}

	private record Spot<S>(CommandNode<S> parent, int start) {
	}

	private Spot<S> locate(CommandContextBuilder<S> context, int cursor) {
		StringRange range = context.getRange();
		if (range.getStart() > cursor)
			throw new IllegalStateException("Can't find node before cursor");
		List<ParsedCommandNode<S>> nodes = context.getNodes();
		if (range.getEnd() < cursor) {
			if (context.getChild() != null)
				return locate(context.getChild(), cursor);
			if (nodes.isEmpty())
				return new Spot<>(context.getRootNode(), range.getStart());
			ParsedCommandNode<S> last = nodes.get(nodes.size() - 1);
			return new Spot<>(last.getNode(), last.getRange().getEnd() + 1);
		}
		CommandNode<S> previous = context.getRootNode();
		for (ParsedCommandNode<S> node : nodes) {
			if (node.getRange().getStart() <= cursor && cursor <= node.getRange().getEnd())
				return new Spot<>(previous, node.getRange().getStart());
			previous = node.getNode();
		}
		return new Spot<>(previous, range.getStart());
	}
}
