// Stand-in for Minecraft: the advancements, each read from data/<ns>/advancements/<path>.json on
// the classpath when first asked for.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Loads each advancement lazily from one classpath JSON file, keeping only its criterion names and
 * chat title. Minecraft instead loads every advancement from data packs at reload.
 */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

	public Advancement m_136041_(ResourceLocation id) { // getAdvancement
		return loaded.computeIfAbsent(id, ServerAdvancementManager::load);
	}

	private static Advancement load(ResourceLocation id) {
		try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json")) {
			if (in == null)
				return null;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
			Component title = null;
			JsonObject display = json.getAsJsonObject("display");
			if (display != null && (!display.has("announce_to_chat") || display.get("announce_to_chat").getAsBoolean())) {
				JsonObject t = display.getAsJsonObject("title");
				title = t.has("translate") ? Component.m_237115_(t.get("translate").getAsString()) : Component.m_237113_(t.get("text").getAsString());
			}
			return new Advancement(id, criteria, title);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
}
