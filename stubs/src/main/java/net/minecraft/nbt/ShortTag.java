// Stand-in for Minecraft: an NBT short.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private ShortTag(short v) {
		super((byte) 2, v);
	}

	public static ShortTag m_129258_(short v) { // valueOf
		return new ShortTag(v);
	}
}
