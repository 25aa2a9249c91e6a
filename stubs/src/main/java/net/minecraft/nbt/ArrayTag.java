// Stand-in for Minecraft: NBT byte (7), int (11) and long (12) arrays.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ArrayTag implements Tag {
	final byte id;
	final Object array;

	public ArrayTag(byte[] v) {
		this((byte) 7, v);
	}

	public ArrayTag(int[] v) {
		this((byte) 11, v);
	}

	public ArrayTag(long[] v) {
		this((byte) 12, v);
	}

	private ArrayTag(byte id, Object array) {
		this.id = id;
		this.array = array;
	}

	@Override
	public byte m_7060_() {
		return id;
	}

	@Override
	public Tag m_6426_() {
		return switch (id) {
		case 7 -> new ArrayTag(((byte[]) array).clone());
		case 11 -> new ArrayTag(((int[]) array).clone());
		default -> new ArrayTag(((long[]) array).clone());
		};
	}

	@Override
	public String m_7916_() {
		// Minecraft gives SNBT such as [B;1B,2B], [I;1,2] or [L;1L,2L]; this stub gives plain text
		// like [1, 2].
		return id == 7 ? Arrays.toString((byte[]) array) : id == 11 ? Arrays.toString((int[]) array) : Arrays.toString((long[]) array);
	}

	@Override
	public void write(DataOutput out) throws IOException {
		if (id == 7) {
			out.writeInt(((byte[]) array).length);
			out.write((byte[]) array);
		} else if (id == 11) {
			out.writeInt(((int[]) array).length);
			for (int i : (int[]) array)
				out.writeInt(i);
		} else {
			out.writeInt(((long[]) array).length);
			for (long l : (long[]) array)
				out.writeLong(l);
		}
	}
}
