// Stand-in for Minecraft: a level's world border, at the game's default (centre 0 0, 59999968
// blocks across); nothing in the stand-in moves it.
package net.minecraft.world.level.border;

public class WorldBorder {
	public double m_61959_() { // getSize
		return 5.9999968E7;
	}

	public double m_6347_() { // getCenterX
		return 0;
	}

	public double m_6345_() { // getCenterZ
		return 0;
	}
}
