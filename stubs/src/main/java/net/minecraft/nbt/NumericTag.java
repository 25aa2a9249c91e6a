// Stand-in for Minecraft: NBT numbers (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NumericTag implements Tag {
	final byte id;
	final Number value;

	NumericTag(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public byte m_7060_() {
		return id;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public String m_7916_() {
		// Gives the bare number, as 1 or 1.5; Minecraft's text adds a type suffix for all but int,
		// as 1b or 1.5f.
		return value.toString();
	}

	public double m_7061_() { // getAsDouble
		return value.doubleValue();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		switch (id) {
		case 1 -> out.writeByte(value.byteValue());
		case 2 -> out.writeShort(value.shortValue());
		case 3 -> out.writeInt(value.intValue());
		case 4 -> out.writeLong(value.longValue());
		case 5 -> out.writeFloat(value.floatValue());
		default -> out.writeDouble(value.doubleValue());
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
