// Stand-in for Minecraft: chat colours and formats.
package net.minecraft;

public enum ChatFormatting {
	BLACK('0', 0), DARK_BLUE('1', 1), DARK_GREEN('2', 2), DARK_AQUA('3', 3), DARK_RED('4', 4), DARK_PURPLE('5', 5), GOLD('6', 6), GRAY('7', 7), DARK_GRAY('8', 8), BLUE('9', 9), GREEN('a', 10), AQUA('b', 11), RED('c', 12), LIGHT_PURPLE('d', 13), YELLOW('e', 14), WHITE('f', 15), OBFUSCATED('k', -1), BOLD('l', -1), STRIKETHROUGH('m', -1), UNDERLINE('n', -1), ITALIC('o', -1), RESET('r', -1);

	private final char code;
	private final int id;

	ChatFormatting(char code, int id) {
		this.code = code;
		this.id = id;
	}

	public static ChatFormatting m_126647_(int id) { // getById
		for (ChatFormatting f : values())
			if (f.id == id)
				return f;
		return null;
	}

	public boolean m_126661_() { // isColor
		return id >= 0;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
