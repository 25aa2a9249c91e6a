// Stand-in for Minecraft: the particle types the mod shows (particles are not drawn).
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123809_ = new SimpleParticleType(); // ENCHANT
}
