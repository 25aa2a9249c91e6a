// Stand-in for Minecraft: who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
