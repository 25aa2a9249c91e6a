// Stand-in for Minecraft: a particle (particles are not drawn).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
