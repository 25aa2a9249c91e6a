// Stand-in for Forge: an in-memory registry keeping insertion order.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	public ForgeRegistry(String name) {
		this.name = new ResourceLocation(name);
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public synchronized void register(ResourceLocation key, V value) {
		if (byKey.containsKey(key))
			throw new IllegalStateException("Duplicate registration " + key + " in " + name);
		byKey.put(key, value);
		byValue.put(value, key);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return byKey.containsKey(key);
	}

	@Override
	public V getValue(ResourceLocation key) {
		// A missing key gives null, even where Forge would give a registry's default value.
		return key == null ? null : byKey.get(key);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(byKey.keySet());
	}

	@Override
	public Collection<V> getValues() {
		return Collections.unmodifiableCollection(byKey.values());
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}
}
