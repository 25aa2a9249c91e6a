// Stand-in for Minecraft: the particle types the mod shows (particles are not drawn).
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123809_ = new SimpleParticleType(); // ENCHANT
	public static final SimpleParticleType f_123766_ = new SimpleParticleType(); // a picked lock (not drawn)
	public static final SimpleParticleType f_123762_ = new SimpleParticleType(); // a picklock breaking (not drawn)
}
