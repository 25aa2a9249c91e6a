// Stand-in for Minecraft: a fluid type.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
	private final FluidState defaultState = new FluidState(this);

	public FluidState m_76145_() { // defaultFluidState
		return defaultState;
	}

	public int m_6718_(LevelReader level) { // getTickDelay
		return 5;
	}
}
