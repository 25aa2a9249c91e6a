// Stand-in for Minecraft: a block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String m_61708_() { // getName
		return name;
	}

	public abstract Collection<T> m_6908_(); // getPossibleValues

	public abstract String m_6940_(T value); // getName(value)

	public abstract Optional<T> m_6215_(String value); // getValue(String)

	@Override
	public String toString() {
		// Name only; Minecraft's toString also lists the class and values.
		return name;
	}
}
