// Stand-in for Minecraft: a chunk position (16x16 columns).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
	public final int f_45578_, f_45579_; // x, z

	public ChunkPos(int x, int z) {
		f_45578_ = x;
		f_45579_ = z;
	}

	public ChunkPos(BlockPos p) {
		this(p.m_123341_() >> 4, p.m_123343_() >> 4);
	}

	public ChunkPos(long l) {
		this((int) l, (int) (l >>> 32));
	}

	public static long m_45589_(int x, int z) { // asLong
		return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
	}

	public long m_45588_() { // toLong
		return m_45589_(f_45578_, f_45579_);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_;
	}

	@Override
	public int hashCode() {
		// Hashes the packed long; Minecraft's ChunkPos mixes x and z by its own formula instead.
		return Long.hashCode(m_45588_());
	}

	@Override
	public String toString() {
		return "[" + f_45578_ + ", " + f_45579_ + "]";
	}
}
