// Stand-in for Minecraft: a pair of floats (rotation).
package net.minecraft.world.phys;

public class Vec2 {
	public static final Vec2 f_82462_ = new Vec2(0, 0); // ZERO
	public final float f_82470_, f_82471_; // x, y

	public Vec2(float x, float y) {
		f_82470_ = x;
		f_82471_ = y;
	}
}
