// Stand-in for Minecraft: a block state property over an enum, named in lower case.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
	private final List<T> values;

	protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
		super(name, clazz);
		this.values = List.copyOf(values);
	}

	public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> clazz) { // create
		return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	@Override
	public Collection<T> m_6908_() {
		return values;
	}

	@Override
	public String m_6940_(T v) {
		// Lower-cased enum name; Minecraft uses each value's getSerializedName and rejects
		// duplicate names.
		return v.name().toLowerCase(Locale.ROOT);
	}

	@Override
	public Optional<T> m_6215_(String s) {
		return values.stream().filter(v -> m_6940_(v).equals(s)).findFirst();
	}
}
