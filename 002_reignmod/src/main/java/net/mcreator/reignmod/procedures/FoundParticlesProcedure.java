package net.mcreator.reignmod.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

/**
 * The fund's source rising from its bowl, shown on the client.
 */
public class FoundParticlesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7106_(ParticleTypes.f_123809_, x + 0.5, y + 0.8, z + 0.5, 0, 0.5, 0);
	}
}
