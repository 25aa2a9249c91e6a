// Stand-in for Minecraft: a block's properties and the states built from them.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final O owner;
	private final Map<String, Property<?>> properties;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

	private StateDefinition(O owner, Map<String, Property<?>> properties) {
		this.owner = owner;
		this.properties = properties;
	}

	public Property<?> m_61081_(String name) { // getProperty
		return properties.get(name);
	}

	@SuppressWarnings("unchecked")
	public S m_61090_() { // any
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties.values())
			values.put(p, (Comparable<?>) p.m_6908_().iterator().next());
		return (S) state(values);
	}

	BlockState state(Map<Property<?>, Comparable<?>> values) {
		return states.computeIfAbsent(values, v -> new BlockState((Block) owner, Collections.unmodifiableMap(new LinkedHashMap<>(v)), this));
	}

	public static class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> m_61104_(Property<?>... ps) { // add
			// A repeated property name replaces the earlier one here, where Minecraft's builder
			// throws on duplicates and on properties with fewer than two values.
			for (Property<?> p : ps)
				properties.put(p.m_61708_(), p);
			return this;
		}

		public StateDefinition<O, S> m_61101_() { // create
			return new StateDefinition<>(owner, properties);
		}
	}
}
