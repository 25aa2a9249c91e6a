// Stand-in for Minecraft: a whole-number block state property over a range.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class IntegerProperty extends Property<Integer> {
	private final List<Integer> values = new ArrayList<>();

	protected IntegerProperty(String name, int min, int max) {
		super(name, Integer.class);
		// No bounds check; Minecraft throws when min is negative or max is not above min.
		for (int i = min; i <= max; i++)
			values.add(i);
	}

	public static IntegerProperty m_61631_(String name, int min, int max) { // create
		return new IntegerProperty(name, min, max);
	}

	@Override
	public Collection<Integer> m_6908_() {
		return values;
	}

	@Override
	public String m_6940_(Integer v) {
		return v.toString();
	}

	@Override
	public Optional<Integer> m_6215_(String v) {
		try {
			return Optional.of(Integer.parseInt(v)).filter(values::contains);
		} catch (NumberFormatException e) {
			return Optional.empty();
		}
	}
}
