// Stand-in for Minecraft: the client's language, English.
package net.minecraft.client.resources.language;

public class LanguageManager {
	public String m_264236_() { // getSelected
		return "en_us";
	}
}
