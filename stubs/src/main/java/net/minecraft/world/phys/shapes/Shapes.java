// Stand-in for Minecraft: shape factories and union.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private static final VoxelShape BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

	public static VoxelShape m_83040_() { // empty
		return EMPTY;
	}

	public static VoxelShape m_83144_() { // block
		return BLOCK;
	}

	public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { // box
		return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
	}

	/**
	 * Just joins the box lists and keeps overlaps; Minecraft merges the shapes into one.
	 */
	public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) { // or
		List<AABB> all = new ArrayList<>(first.boxes);
		for (VoxelShape s : others)
			all.addAll(s.boxes);
		return new VoxelShape(all);
	}
}
