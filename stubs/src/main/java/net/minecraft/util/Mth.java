// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

public class Mth {
	public static int m_216271_(RandomSource r, int min, int max) { // nextInt(random, min, max), inclusive
		return min >= max ? min : r.m_188503_(max - min + 1) + min;
	}

	public static double m_216263_(RandomSource r, double min, double max) { // nextDouble(random, min, max)
		return min >= max ? min : r.m_188500_() * (max - min) + min;
	}

	public static int m_14107_(double v) { // floor
		return (int) Math.floor(v);
	}

	public static int m_14165_(double v) { // ceil
		return (int) Math.ceil(v);
	}

	public static int m_14045_(int v, int min, int max) { // clamp
		return Math.min(Math.max(v, min), max);
	}

	public static double m_14008_(double v, double min, double max) { // clamp
		return v < min ? min : Math.min(v, max);
	}

	public static float m_14036_(float v, float min, float max) { // clamp
		return v < min ? min : Math.min(v, max);
	}
}
