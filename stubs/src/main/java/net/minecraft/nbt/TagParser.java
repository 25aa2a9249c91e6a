// Stand-in for Minecraft: reads a tag written as text (SNBT): compounds, lists, quoted and bare
// strings, and numbers with their b/s/l/f/d suffixes.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;

public class TagParser {
	private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(Component.m_237113_("Invalid NBT"));
	private final String s;
	private int i;

	private TagParser(String s) {
		this.s = s;
	}

	public static CompoundTag m_129359_(String text) throws CommandSyntaxException { // parseTag
		TagParser p = new TagParser(text);
		if (!(p.value() instanceof CompoundTag c))
			throw INVALID.create();
		return c;
	}

	private char peek() throws CommandSyntaxException {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
		if (i >= s.length())
			throw INVALID.create();
		return s.charAt(i);
	}

	private void expect(char c) throws CommandSyntaxException {
		if (peek() != c)
			throw INVALID.create();
		i++;
	}

	private Tag value() throws CommandSyntaxException {
		char c = peek();
		if (c == '{') {
			i++;
			CompoundTag tag = new CompoundTag();
			while (peek() != '}') {
				String key = peek() == '"' || peek() == '\'' ? quoted() : bare();
				expect(':');
				tag.m_128365_(key, value());
				if (peek() == ',')
					i++;
			}
			i++;
			return tag;
		}
		if (c == '[') {
			i++;
			ListTag list = new ListTag();
			while (peek() != ']') {
				list.add(value());
				if (peek() == ',')
					i++;
			}
			i++;
			return list;
		}
		if (c == '"' || c == '\'')
			return StringTag.m_129297_(quoted());
		String t = bare();
		try {
			char last = Character.toLowerCase(t.charAt(t.length() - 1));
			String n = t.substring(0, t.length() - 1);
			return switch (last) {
				case 'b' -> ByteTag.m_128266_(Byte.parseByte(n));
				case 's' -> ShortTag.m_129258_(Short.parseShort(n));
				case 'l' -> LongTag.m_128882_(Long.parseLong(n));
				case 'f' -> FloatTag.m_128566_(Float.parseFloat(n));
				case 'd' -> DoubleTag.m_128500_(Double.parseDouble(n));
				default -> t.contains(".") ? DoubleTag.m_128500_(Double.parseDouble(t)) : IntTag.m_128679_(Integer.parseInt(t));
			};
		} catch (NumberFormatException e) {
			return t.equals("true") || t.equals("false") ? ByteTag.m_128266_((byte) (t.equals("true") ? 1 : 0)) : StringTag.m_129297_(t);
		}
	}

	private String bare() throws CommandSyntaxException {
		peek();
		int start = i;
		while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0))
			i++;
		if (start == i)
			throw INVALID.create();
		return s.substring(start, i);
	}

	private String quoted() throws CommandSyntaxException {
		char q = s.charAt(i++);
		StringBuilder b = new StringBuilder();
		while (i < s.length() && s.charAt(i) != q) {
			if (s.charAt(i) == '\\' && i + 1 < s.length())
				i++;
			b.append(s.charAt(i++));
		}
		if (i >= s.length())
			throw INVALID.create();
		i++;
		return b.toString();
	}
}
