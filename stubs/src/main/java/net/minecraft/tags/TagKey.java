// Stand-in for Minecraft: a named tag of a registry. Its entries are read from every
// data/<ns>/tags/<blocks|items>/<path>.json on the classpath (values, "#" tag references and
// {"id", "required"} entries), once, when first asked.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
	private static final Map<String, Set<ResourceLocation>> LOADED = new HashMap<>();
	public final ResourceKey<? extends Registry<T>> f_203867_; // registry
	public final ResourceLocation f_203868_; // location

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.f_203867_ = registry;
		this.f_203868_ = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { // create
		return new TagKey<>(registry, location);
	}

	/** Whether the registry entry with this id is in the tag. */
	public boolean contains(ResourceLocation id) {
		return id != null && entries(f_203867_.m_135782_().m_135815_() + "s", f_203868_, new HashSet<>()).contains(id);
	}

	private static synchronized Set<ResourceLocation> entries(String folder, ResourceLocation tag, Set<ResourceLocation> seen) {
		String key = folder + "/" + tag;
		Set<ResourceLocation> done = LOADED.get(key);
		if (done != null || !seen.add(tag))
			return done == null ? Set.of() : done;
		Set<ResourceLocation> out = new HashSet<>();
		try {
			Enumeration<URL> files = TagKey.class.getClassLoader().getResources("data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json");
			while (files.hasMoreElements())
				try (InputStream in = files.nextElement().openStream()) {
					JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						out.clear();
					for (JsonElement e : json.getAsJsonArray("values")) {
						// The "required" flag is read past: every listed id counts. Minecraft
						// leaves out an optional entry that is missing and fails the whole tag
						// over a missing required one.
						String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (v.startsWith("#"))
							out.addAll(entries(folder, new ResourceLocation(v.substring(1)), seen));
						else
							out.add(new ResourceLocation(v));
					}
				}
		} catch (java.io.IOException ex) {
			throw new RuntimeException(ex);
		}
		// Entries stay cached for the rest of the run; Minecraft rebuilds its tags whenever data
		// packs reload.
		LOADED.put(key, out);
		return out;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.f_203867_.equals(f_203867_) && t.f_203868_.equals(f_203868_);
	}

	@Override
	public int hashCode() {
		return Objects.hash(f_203867_, f_203868_);
	}

	@Override
	public String toString() {
		return "TagKey[" + f_203867_.m_135782_() + " / " + f_203868_ + "]";
	}
}
