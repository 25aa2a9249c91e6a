// Stand-in for Brigadier: an integer argument with optional bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * getExamples is not overridden, so it returns an empty list. Brigadier instead gives sample
 * integers.
 */
public class IntegerArgumentType implements ArgumentType<Integer> {
	private final int minimum;
	private final int maximum;

	private IntegerArgumentType(int minimum, int maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
	public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, int.class); }

	/** Out-of-range values are reported with the cursor back at the number's start. */
	@Override
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		int value = reader.readInt();
		if (value < minimum || value > maximum) {
			reader.setCursor(start);
			throw (value < minimum ? CommandSyntaxException.BUILT_IN_EXCEPTIONS.integerTooLow() : CommandSyntaxException.BUILT_IN_EXCEPTIONS.integerTooHigh())
					.createWithContext(reader, value, value < minimum ? minimum : maximum);
		}
		return value;
	}
}
