// Stand-in for Minecraft: a random source. create() draws its seed from one shared generator,
// which the host can seed so that runs repeat.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private static Random seeds = new Random();
	private final Random random;

	private RandomSource(long seed) {
		random = new Random(seed);
	}

	public static synchronized void seedAll(long seed) {
		seeds = new Random(seed);
	}

	public static synchronized RandomSource m_216327_() { // create
		return new RandomSource(seeds.nextLong());
	}

	public static RandomSource m_216335_(long seed) { // create(seed)
		return new RandomSource(seed);
	}

	public int m_188503_(int bound) { // nextInt
		return random.nextInt(bound);
	}

	public int m_188502_() { // nextInt
		return random.nextInt();
	}

	public int m_216332_(int min, int max) { // nextIntBetweenInclusive
		return min + random.nextInt(max - min + 1);
	}

	public long m_188505_() { // nextLong
		return random.nextLong();
	}

	public double m_188500_() { // nextDouble
		return random.nextDouble();
	}

	public float m_188501_() { // nextFloat
		return random.nextFloat();
	}

	public boolean m_188499_() { // nextBoolean
		return random.nextBoolean();
	}

	public double m_188583_() { // nextGaussian
		return random.nextGaussian();
	}
}
