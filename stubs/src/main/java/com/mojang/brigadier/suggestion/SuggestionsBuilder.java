// Stand-in for Brigadier: collects completions for the text from a start position to the cursor.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final String inputLowerCase;
	private final int start;
	private final List<Suggestion> result = new ArrayList<>();

	public SuggestionsBuilder(String input, String inputLowerCase, int start) {
		this.input = input;
		this.inputLowerCase = inputLowerCase;
		this.start = start;
	}

	public SuggestionsBuilder(String input, int start) { this(input, input.toLowerCase(Locale.ROOT), start); }
	public String getInput() { return input; }
	public int getStart() { return start; }
	public String getRemaining() { return input.substring(start); }
	public String getRemainingLowerCase() { return inputLowerCase.substring(start); }

	/** Adds a completion unless it is exactly what is already typed. */
	public SuggestionsBuilder suggest(String text) { return suggest(text, null); }

	public SuggestionsBuilder suggest(String text, Message tooltip) {
		if (!text.equals(getRemaining()))
			result.add(new Suggestion(StringRange.between(start, input.length()), text, tooltip));
		return this;
	}

	/**
	 * Brigadier adds an integer suggestion even when it matches the typed text, and sorts such
	 * suggestions by value; this stub turns the number into text, so it is dropped when already
	 * typed and sorts as text, putting 10 before 9.
	 */
	public SuggestionsBuilder suggest(int value) { return suggest(Integer.toString(value)); }
	public Suggestions build() { return Suggestions.create(input, result); }
	public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
