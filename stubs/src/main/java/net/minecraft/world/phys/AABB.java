// Stand-in for Minecraft: an axis-aligned box.
package net.minecraft.world.phys;

/**
 * No equals or hashCode, so boxes compare by identity; Minecraft's AABB compares its six bounds.
 */
public class AABB {
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_; // minX, minY, minZ, maxX, maxY, maxZ

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		f_82288_ = Math.min(x1, x2);
		f_82289_ = Math.min(y1, y2);
		f_82290_ = Math.min(z1, z2);
		f_82291_ = Math.max(x1, x2);
		f_82292_ = Math.max(y1, y2);
		f_82293_ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
	}

	public AABB m_82400_(double v) { // inflate
		return new AABB(f_82288_ - v, f_82289_ - v, f_82290_ - v, f_82291_ + v, f_82292_ + v, f_82293_ + v);
	}

	public boolean m_82381_(AABB o) { // intersects
		return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
	}

	public AABB(net.minecraft.core.BlockPos pos) { // the block's unit cube
		this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
	}
}
