// Stand-in for Minecraft: an NBT double.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private DoubleTag(double v) {
		super((byte) 6, v);
	}

	public static DoubleTag m_128500_(double v) { // valueOf
		return new DoubleTag(v);
	}
}
