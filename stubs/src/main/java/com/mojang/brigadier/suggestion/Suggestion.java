// Stand-in for Brigadier: one completion: the text to put over a span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;
import java.util.Objects;

public class Suggestion implements Comparable<Suggestion> {
	private final StringRange range;
	private final String text;
	private final Message tooltip;

	public Suggestion(StringRange range, String text) { this(range, text, null); }

	public Suggestion(StringRange range, String text, Message tooltip) {
		this.range = range;
		this.text = text;
		this.tooltip = tooltip;
	}

	public StringRange getRange() { return range; }

	/** The input with this suggestion put in place of its span. */
	public String apply(String input) { return input.substring(0, range.getStart()) + text + input.substring(Math.min(range.getEnd(), input.length())); }

	/** The same suggestion widened to a larger span, taking the extra text from the command. */
	public Suggestion expand(String command, StringRange wider) {
		if (wider.equals(range))
			return this;
		String full = command.substring(wider.getStart(), range.getStart()) + text + command.substring(range.getEnd(), wider.getEnd());
		return new Suggestion(wider, full, tooltip);
	}

	@Override public int compareTo(Suggestion o) { return text.compareTo(o.text); }
	public int compareToIgnoreCase(Suggestion o) { return text.compareToIgnoreCase(o.text); }

	@Override
	public boolean equals(Object o) {
		return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text) && Objects.equals(s.tooltip, tooltip);
	}

	@Override public int hashCode() { return Objects.hash(range, text, tooltip); }
	@Override public String toString() { return "Suggestion{range=" + range + ", text='" + text + "'}"; }
}
