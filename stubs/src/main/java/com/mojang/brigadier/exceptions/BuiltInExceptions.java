// Stand-in for Brigadier: the built-in errors with the game's English (en_us) texts.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptions implements BuiltInExceptionProvider {
	private static SimpleCommandExceptionType simple(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }

	private static DynamicCommandExceptionType dynamic(String format) {
		return new DynamicCommandExceptionType(a -> new LiteralMessage(String.format(format, a)));
	}

	/** The format takes the limit first and the value found second. */
	private static Dynamic2CommandExceptionType bound(String format) {
		return new Dynamic2CommandExceptionType((found, limit) -> new LiteralMessage(String.format(format, limit, found)));
	}

	private static final Dynamic2CommandExceptionType DOUBLE_LOW = bound("Double must not be less than %s, found %s");
	private static final Dynamic2CommandExceptionType DOUBLE_HIGH = bound("Double must not be more than %s, found %s");
	private static final Dynamic2CommandExceptionType INT_LOW = bound("Integer must not be less than %s, found %s");
	private static final Dynamic2CommandExceptionType INT_HIGH = bound("Integer must not be more than %s, found %s");
	private static final DynamicCommandExceptionType LITERAL = dynamic("Expected literal %s");
	private static final SimpleCommandExceptionType QUOTE_START = simple("Expected quote to start a string");
	private static final SimpleCommandExceptionType QUOTE_END = simple("Unclosed quoted string");
	/**
	 * Brigadier's own text has no backslash before the character; this stub uses the game's
	 * wording.
	 */
	private static final DynamicCommandExceptionType ESCAPE = dynamic("Invalid escape sequence '\\%s' in quoted string");
	private static final DynamicCommandExceptionType BOOL_INVALID = dynamic("Invalid boolean, expected 'true' or 'false' but found '%s'");
	private static final DynamicCommandExceptionType INT_INVALID = dynamic("Invalid integer '%s'");
	private static final SimpleCommandExceptionType INT_EXPECTED = simple("Expected integer");
	private static final DynamicCommandExceptionType DOUBLE_INVALID = dynamic("Invalid double '%s'");
	private static final SimpleCommandExceptionType DOUBLE_EXPECTED = simple("Expected double");
	/**
	 * Brigadier's own text here is "Expected bool".
	 */
	private static final SimpleCommandExceptionType BOOL_EXPECTED = simple("Expected boolean");
	private static final DynamicCommandExceptionType SYMBOL = dynamic("Expected '%s'");
	/**
	 * Brigadier's own text here is "Unknown command".
	 */
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = simple("Unknown or incomplete command, see below for error");
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
	private static final SimpleCommandExceptionType SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");
	private static final DynamicCommandExceptionType PARSE = dynamic("Could not parse command: %s");

	@Override public Dynamic2CommandExceptionType doubleTooLow() { return DOUBLE_LOW; }
	@Override public Dynamic2CommandExceptionType doubleTooHigh() { return DOUBLE_HIGH; }
	@Override public Dynamic2CommandExceptionType integerTooLow() { return INT_LOW; }
	@Override public Dynamic2CommandExceptionType integerTooHigh() { return INT_HIGH; }
	@Override public DynamicCommandExceptionType literalIncorrect() { return LITERAL; }
	@Override public SimpleCommandExceptionType readerExpectedStartOfQuote() { return QUOTE_START; }
	@Override public SimpleCommandExceptionType readerExpectedEndOfQuote() { return QUOTE_END; }
	@Override public DynamicCommandExceptionType readerInvalidEscape() { return ESCAPE; }
	@Override public DynamicCommandExceptionType readerInvalidBool() { return BOOL_INVALID; }
	@Override public DynamicCommandExceptionType readerInvalidInt() { return INT_INVALID; }
	@Override public SimpleCommandExceptionType readerExpectedInt() { return INT_EXPECTED; }
	@Override public DynamicCommandExceptionType readerInvalidDouble() { return DOUBLE_INVALID; }
	@Override public SimpleCommandExceptionType readerExpectedDouble() { return DOUBLE_EXPECTED; }
	@Override public SimpleCommandExceptionType readerExpectedBool() { return BOOL_EXPECTED; }
	@Override public DynamicCommandExceptionType readerExpectedSymbol() { return SYMBOL; }
	@Override public SimpleCommandExceptionType dispatcherUnknownCommand() { return UNKNOWN_COMMAND; }
	@Override public SimpleCommandExceptionType dispatcherUnknownArgument() { return UNKNOWN_ARGUMENT; }
	@Override public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return SEPARATOR; }
	@Override public DynamicCommandExceptionType dispatcherParseException() { return PARSE; }
}
