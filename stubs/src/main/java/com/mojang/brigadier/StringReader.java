// Stand-in for Brigadier: a cursor over a command line with the typed readers arguments use.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.BuiltInExceptionProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader implements ImmutableStringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) { this.string = string; }

	public StringReader(StringReader other) {
		this.string = other.string;
		this.cursor = other.cursor;
	}

	@Override public String getString() { return string; }
	@Override public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public char read() { return string.charAt(cursor++); }
	public void skip() { cursor++; }

	public static boolean isAllowedNumber(char c) { return (c >= '0' && c <= '9') || c == '.' || c == '-'; }
	public static boolean isQuotedStringStart(char c) { return c == '"' || c == '\''; }

	public static boolean isAllowedInUnquotedString(char c) {
		return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == '_' || c == '-' || c == '.' || c == '+';
	}

	private static BuiltInExceptionProvider ex() { return CommandSyntaxException.BUILT_IN_EXCEPTIONS; }

	private String readNumberText() {
		int start = cursor;
		while (canRead() && isAllowedNumber(peek()))
			cursor++;
		return string.substring(start, cursor);
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String text = readNumberText();
		if (text.isEmpty())
			throw ex().readerExpectedInt().createWithContext(this);
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			cursor = start;
			throw ex().readerInvalidInt().createWithContext(this, text);
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String text = readNumberText();
		if (text.isEmpty())
			throw ex().readerExpectedDouble().createWithContext(this);
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			cursor = start;
			throw ex().readerInvalidDouble().createWithContext(this, text);
		}
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			cursor++;
		return string.substring(start, cursor);
	}

	public String readStringUntil(char terminator) throws CommandSyntaxException {
		StringBuilder out = new StringBuilder();
		while (canRead()) {
			char c = read();
			if (c == terminator)
				return out.toString();
			if (c == '\\') {
				if (!canRead())
					break;
				char next = read();
				if (next != terminator && next != '\\') {
					cursor--;
					throw ex().readerInvalidEscape().createWithContext(this, String.valueOf(next));
				}
				c = next;
			}
			out.append(c);
		}
		throw ex().readerExpectedEndOfQuote().createWithContext(this);
	}

	public String readString() throws CommandSyntaxException {
		if (canRead() && isQuotedStringStart(peek())) {
			char quote = read();
			return readStringUntil(quote);
		}
		return readUnquotedString();
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String text = readString();
		if (text.isEmpty())
			throw ex().readerExpectedBool().createWithContext(this);
		if (text.equals("true"))
			return true;
		if (text.equals("false"))
			return false;
		cursor = start;
		throw ex().readerInvalidBool().createWithContext(this, text);
	}

	public void expect(char c) throws CommandSyntaxException {
		if (!canRead() || peek() != c)
			throw ex().readerExpectedSymbol().createWithContext(this, String.valueOf(c));
		cursor++;
	}
}
