// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

public class Mth {
	public static int m_216271_(RandomSource r, int min, int max) { // nextInt(random, min, max), inclusive
		return min >= max ? min : r.m_188503_(max - min + 1) + min;
	}

	public static double m_216263_(RandomSource r, double min, double max) { // nextDouble(random, min, max)
		return min >= max ? min : r.m_188500_() * (max - min) + min;
	}

}
