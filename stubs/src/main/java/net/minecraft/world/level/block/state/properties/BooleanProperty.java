// Stand-in for Minecraft: a true/false block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class BooleanProperty extends Property<Boolean> {
	protected BooleanProperty(String name) {
		super(name, Boolean.class);
	}

	public static BooleanProperty m_61465_(String name) { // create
		return new BooleanProperty(name);
	}

	@Override
	public Collection<Boolean> m_6908_() {
		// A list here; Minecraft keeps these two values in a set.
		return List.of(true, false);
	}

	@Override
	public String m_6940_(Boolean v) {
		return v.toString();
	}

	@Override
	public Optional<Boolean> m_6215_(String v) {
		return "true".equals(v) || "false".equals(v) ? Optional.of(Boolean.parseBoolean(v)) : Optional.empty();
	}
}
