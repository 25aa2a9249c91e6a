// Stand-in for Minecraft: an NBT int.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private IntTag(int v) {
		super((byte) 3, v);
	}

	public static IntTag m_128679_(int v) { // valueOf
		return new IntTag(v);
	}
}
