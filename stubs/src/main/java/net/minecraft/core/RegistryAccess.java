// Stand-in for Minecraft: the level's data-driven registries. Damage types are read from
// data/<ns>/damage_type/<path>.json on the classpath when first asked for.
package net.minecraft.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
	public static final RegistryAccess DATA = new RegistryAccess();

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> registry) { // registryOrThrow
		if ((Object) registry != Registries.f_268580_)
			throw new IllegalStateException("Missing registry: " + registry);
		// Only the damage type registry exists here, and only message_id is read; Minecraft's
		// damage types also carry scaling, exhaustion and effects.
		return key -> {
			String path = "data/" + key.m_135782_().m_135827_() + "/damage_type/" + key.m_135782_().m_135815_() + ".json";
			try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null)
					throw new IllegalStateException("Missing key in " + registry + ": " + key);
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				return new Holder.Reference<>((E) new DamageType(json.get("message_id").getAsString()));
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		};
	}
}
