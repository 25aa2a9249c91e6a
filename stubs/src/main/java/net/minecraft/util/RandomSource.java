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

	public int m_188503_(int bound) { // nextInt
		return random.nextInt(bound);
	}

	public double m_188500_() { // nextDouble
		return random.nextDouble();
	}

}
