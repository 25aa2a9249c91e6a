// Stand-in for Minecraft: an NBT long.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private LongTag(long v) {
		super((byte) 4, v);
	}

	public static LongTag m_128882_(long v) { // valueOf
		return new LongTag(v);
	}
}
