// Stand-in for Minecraft: chat text. Translatable text is looked up in the assets' en_us.json
// files when present; otherwise it shows as its key, with its arguments in brackets.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends com.mojang.brigadier.Message {
	@Override
	default String getString() {
		return toString();
	}

	static MutableComponent m_237113_(String text) { // literal
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent m_237115_(String key) { // translatable
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) { // translatable with arguments
		return new MutableComponent(null, key, args);
	}

	static MutableComponent m_237119_() { // empty
		return m_237113_("");
	}

	List<Component> m_7360_(); // getSiblings

	MutableComponent m_6881_(); // copy

}
