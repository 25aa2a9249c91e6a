// Stand-in for Brigadier: a sorted set of completions sharing one span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
	private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), List.of());

	private final StringRange range;
	private final List<Suggestion> list;

	public Suggestions(StringRange range, List<Suggestion> suggestions) {
		this.range = range;
		this.list = suggestions;
	}

	public StringRange getRange() { return range; }
	public List<Suggestion> getList() { return list; }
	public boolean isEmpty() { return list.isEmpty(); }
	public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(EMPTY); }

	/**
	 * Brigadier returns a lone input unchanged; this stub always rebuilds through create, so even
	 * one input is widened, de-duplicated and re-sorted.
	 */
	public static Suggestions merge(String command, Collection<Suggestions> input) {
		List<Suggestion> all = new ArrayList<>();
		for (Suggestions s : input)
			all.addAll(s.list);
		return create(command, all);
	}

	/** Widens every suggestion to the span they cover together, drops duplicates, sorts ignoring case. */
	public static Suggestions create(String command, Collection<Suggestion> suggestions) {
		if (suggestions.isEmpty())
			return EMPTY;
		int start = Integer.MAX_VALUE, end = Integer.MIN_VALUE;
		for (Suggestion s : suggestions) {
			start = Math.min(start, s.getRange().getStart());
			end = Math.max(end, s.getRange().getEnd());
		}
		StringRange range = new StringRange(start, end);
		Set<Suggestion> unique = new LinkedHashSet<>();
		for (Suggestion s : suggestions)
			unique.add(s.expand(command, range));
		List<Suggestion> sorted = new ArrayList<>(unique);
		sorted.sort(Suggestion::compareToIgnoreCase);
		return new Suggestions(range, sorted);
	}

	@Override public String toString() { return "Suggestions{range=" + range + ", suggestions=" + list + "}"; }
}
