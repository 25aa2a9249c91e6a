// Stand-in for Minecraft: a component that can be appended to and styled.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args;
	}

	public MutableComponent m_7220_(Component sibling) { // append
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) { // append literal
		return m_7220_(Component.m_237113_(text));
	}

	public MutableComponent m_6270_(Style style) { // setStyle
		this.style = style;
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting f) { // withStyle
		return m_6270_(style.m_131157_(f));
	}

	public MutableComponent m_130944_(ChatFormatting... fs) { // withStyle
		for (ChatFormatting f : fs)
			m_130940_(f);
		return this;
	}

	@Override
	public List<Component> m_7360_() {
		return siblings;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent c = new MutableComponent(text, key, args);
		c.style = style;
		c.siblings.addAll(siblings);
		return c;
	}

	private static String argString(Object a) {
		return a instanceof Component c ? c.getString() : String.valueOf(a);
	}

	private String own() {
		if (key == null)
			return text;
		String format = Language.get(key);
		if (format == null) {
			if (args.length == 0)
				return key;
			// Minecraft uses the key itself as the format, so a key without % signs shows alone,
			// with no bracketed arguments.
			StringBuilder sb = new StringBuilder(key).append('[');
			for (int i = 0; i < args.length; i++)
				sb.append(i > 0 ? ", " : "").append(argString(args[i]));
			return sb.append(']').toString();
		}
		StringBuilder sb = new StringBuilder();
		int next = 0;
		for (int i = 0; i < format.length(); i++) {
			char ch = format.charAt(i);
			if (ch == '%' && i + 1 < format.length()) {
				char n = format.charAt(i + 1);
				if (n == '%') {
					sb.append('%');
					i++;
					continue;
				}
				int idx = next;
				int j = i + 1;
				if (Character.isDigit(n) && format.indexOf('$', j) > j) {
					idx = Integer.parseInt(format.substring(j, format.indexOf('$', j))) - 1;
					j = format.indexOf('$', j) + 1;
				} else
					next++;
				if (j < format.length() && format.charAt(j) == 's') {
					// A missing argument gives empty text here; Minecraft then shows the whole
					// format unformatted.
					sb.append(idx < args.length ? argString(args[idx]) : "");
					i = j;
					continue;
				}
			}
			sb.append(ch);
		}
		return sb.toString();
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(own());
		for (Component c : siblings)
			sb.append(c.getString());
		return sb.toString();
	}

	@Override
	public String toString() {
		// Leaves out the arguments and style, which Minecraft's toString lists.
		return (key != null ? "translation{key='" + key + "'}" : "literal{" + text + "}") + (siblings.isEmpty() ? "" : "[siblings=" + siblings + "]");
	}

	public MutableComponent m_130938_(UnaryOperator<Style> change) { // withStyle
		return m_6270_(change.apply(style));
	}
}
