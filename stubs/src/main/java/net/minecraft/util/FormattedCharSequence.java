// Stand-in for Minecraft: a line of text ready to draw; here it keeps its plain text.
package net.minecraft.util;

public interface FormattedCharSequence {
	String text();
}
