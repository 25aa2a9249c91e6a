// Stand-in for Minecraft: translations read from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class Language {
	private static Map<String, String> table;

	public static synchronized String get(String key) {
		if (table == null) {
			table = new HashMap<>();
			for (String ns : List.of("minecraft", "reign_mod")) {
				try {
					Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
					while (urls.hasMoreElements())
						try (InputStreamReader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
							new Gson().fromJson(r, JsonObject.class).entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
						}
				} catch (Exception e) {
					// no translations: keys stay as they are
				}
			}
		}
		// An unknown key gives null here; Minecraft's getOrDefault returns the key itself.
		return table.get(key);
	}
}
