// Stand-in for Brigadier: a [start, end) span of the command line.
package com.mojang.brigadier.context;

import com.mojang.brigadier.ImmutableStringReader;

public class StringRange {
	private final int start;
	private final int end;

	public StringRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public static StringRange at(int pos) { return new StringRange(pos, pos); }
	public static StringRange between(int start, int end) { return new StringRange(start, end); }
	public static StringRange encompassing(StringRange a, StringRange b) { return new StringRange(Math.min(a.start, b.start), Math.max(a.end, b.end)); }
	public int getStart() { return start; }
	public int getEnd() { return end; }
	public String get(ImmutableStringReader reader) { return get(reader.getString()); }
	public String get(String string) { return string.substring(start, end); }
	public boolean isEmpty() { return start == end; }
	@Override public boolean equals(Object o) { return o instanceof StringRange r && r.start == start && r.end == end; }
	/**
	 * The value differs from Brigadier's Objects.hash(start, end), but equal ranges still get
	 * equal hashes.
	 */
	@Override public int hashCode() { return 31 * start + end; }
	@Override public String toString() { return "StringRange{start=" + start + ", end=" + end + "}"; }
}
