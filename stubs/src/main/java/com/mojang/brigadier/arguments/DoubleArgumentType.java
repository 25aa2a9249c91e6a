// Stand-in for Brigadier: a double argument with optional bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * getExamples is not overridden, so it returns an empty list. Brigadier instead gives a set of
 * sample numbers.
 */
public class DoubleArgumentType implements ArgumentType<Double> {
	private final double minimum;
	private final double maximum;

	private DoubleArgumentType(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE); }
	public static DoubleArgumentType doubleArg(double min) { return doubleArg(min, Double.MAX_VALUE); }
	public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
	public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

	/** Out-of-range values are reported with the cursor back at the number's start. */
	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		double value = reader.readDouble();
		if (value < minimum || value > maximum) {
			reader.setCursor(start);
			throw (value < minimum ? CommandSyntaxException.BUILT_IN_EXCEPTIONS.doubleTooLow() : CommandSyntaxException.BUILT_IN_EXCEPTIONS.doubleTooHigh())
					.createWithContext(reader, value, value < minimum ? minimum : maximum);
		}
		return value;
	}
}
