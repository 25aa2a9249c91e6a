// Stand-in for Minecraft: an NBT byte.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private ByteTag(byte v) {
		super((byte) 1, v);
	}

	public static ByteTag m_128266_(byte v) { // valueOf
		return new ByteTag(v);
	}
}
