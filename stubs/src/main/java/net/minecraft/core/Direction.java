// Stand-in for Minecraft: the six directions.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
	DOWN(0, -1, 0, -1, "down"), UP(0, 1, 0, -1, "up"), NORTH(0, 0, -1, 2, "north"), SOUTH(0, 0, 1, 0, "south"), WEST(-1, 0, 0, 1, "west"), EAST(1, 0, 0, 3, "east");

	private final int dx, dy, dz, data2d;
	private final String name;

	Direction(int dx, int dy, int dz, int data2d, String name) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.data2d = data2d;
		this.name = name;
	}

	public int m_122429_() { // getStepX
		return dx;
	}

	public int m_122430_() { // getStepY
		return dy;
	}

	public int m_122431_() { // getStepZ
		return dz;
	}

	/**
	 * Negative values differ from Minecraft, which takes abs(v % 4): -1 gives EAST here but WEST
	 * there.
	 */
	public static Direction m_122407_(int v) { // from2DDataValue
		for (Direction d : values())
			if (d.data2d == Math.floorMod(v, 4))
				return d;
		return NORTH;
	}

	public static Direction m_122364_(double yRot) { // fromYRot
		return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3);
	}

	public Direction m_122424_() { // getOpposite
		return values()[ordinal() ^ 1];
	}

	public Direction m_122427_() { // getClockWise
		return switch (this) {
		case NORTH -> EAST;
		case EAST -> SOUTH;
		case SOUTH -> WEST;
		case WEST -> NORTH;
		default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_122428_() { // getCounterClockWise
		return m_122427_().m_122424_();
	}

	public Axis m_122434_() { // getAxis
		return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
	}

	@Override
	public String toString() {
		return name;
	}

	public enum Axis {
		X, Y, Z;

	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL, VERTICAL;

		@Override
		public Iterator<Direction> iterator() {
			return (this == HORIZONTAL ? List.of(NORTH, EAST, SOUTH, WEST) : List.of(UP, DOWN)).iterator();
		}
	}
}
