// Stand-in for Minecraft: reads NBT written as text (SNBT), as an item argument's {...} part:
// compounds, lists, quoted or bare strings, numbers with their b/s/l/f/d suffixes, true/false.
package net.minecraft.nbt;

public class TagParser {
	private final String s;
	private int i;

	private TagParser(String s) {
		this.s = s;
	}

	public static CompoundTag m_129359_(String text) { // parseTag
		TagParser p = new TagParser(text);
		Tag t = p.value();
		p.skip();
		if (!(t instanceof CompoundTag c) || p.i != text.length())
			throw new IllegalArgumentException("Invalid NBT: " + text);
		return c;
	}

	private void skip() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
	}

	private boolean eat(char c) {
		skip();
		if (i < s.length() && s.charAt(i) == c) {
			i++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!eat(c))
			throw new IllegalArgumentException("Expected '" + c + "' at " + i + " in " + s);
	}

	private Tag value() {
		skip();
		if (eat('{')) {
			CompoundTag c = new CompoundTag();
			if (!eat('}')) {
				do {
					String key = string();
					expect(':');
					c.m_128365_(key, value());
				} while (eat(','));
				expect('}');
			}
			return c;
		}
		// Typed arrays such as [I;1,2] fail here and mixed lists pass; Minecraft parses the first
		// and rejects the second.
		if (eat('[')) {
			ListTag l = new ListTag();
			if (!eat(']')) {
				do
					l.add(value());
				while (eat(','));
				expect(']');
			}
			return l;
		}
		boolean quoted = i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'');
		String v = string();
		return quoted ? StringTag.m_129297_(v) : bare(v);
	}

	private String string() {
		skip();
		StringBuilder b = new StringBuilder();
		if (i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'')) {
			char q = s.charAt(i++);
			while (i < s.length() && s.charAt(i) != q) {
				if (s.charAt(i) == '\\')
					i++;
				b.append(s.charAt(i++));
			}
			if (i++ >= s.length())
				throw new IllegalArgumentException("Unclosed string in " + s);
			return b.toString();
		}
		// Character.isLetterOrDigit admits non-ASCII letters; Minecraft's bare strings allow only
		// ASCII letters, digits and _-.+
		while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0))
			b.append(s.charAt(i++));
		if (b.length() == 0)
			throw new IllegalArgumentException("Expected a value at " + i + " in " + s);
		return b.toString();
	}

	private static Tag bare(String v) {
		if (v.equals("true") || v.equals("false"))
			return ByteTag.m_128266_((byte) (v.equals("true") ? 1 : 0));
		try {
			String n = v.substring(0, v.length() - 1);
			switch (Character.toLowerCase(v.charAt(v.length() - 1))) {
			case 'b': return ByteTag.m_128266_(Byte.parseByte(n));
			case 's': return ShortTag.m_129258_(Short.parseShort(n));
			case 'l': return LongTag.m_128882_(Long.parseLong(n));
			case 'f': return FloatTag.m_128566_(Float.parseFloat(n));
			case 'd': return DoubleTag.m_128500_(Double.parseDouble(n));
			default: return v.contains(".") ? DoubleTag.m_128500_(Double.parseDouble(v)) : IntTag.m_128679_(Integer.parseInt(v));
			}
		} catch (NumberFormatException e) {
			return StringTag.m_129297_(v);
		}
	}
}
