// Stand-in for Brigadier: read-only view of a StringReader.
package com.mojang.brigadier;

/**
 * Brigadier also declares getRemainingLength and getRead, absent here.
 */
public interface ImmutableStringReader {
	String getString();

	int getCursor();

	default int getTotalLength() { return getString().length(); }
	default String getRemaining() { return getString().substring(getCursor()); }
	default boolean canRead(int length) { return getCursor() + length <= getTotalLength(); }
	default boolean canRead() { return canRead(1); }
	default char peek() { return getString().charAt(getCursor()); }
	default char peek(int offset) { return getString().charAt(getCursor() + offset); }
}
