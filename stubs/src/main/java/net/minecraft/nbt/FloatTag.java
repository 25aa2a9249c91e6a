// Stand-in for Minecraft: an NBT float.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private FloatTag(float v) {
		super((byte) 5, v);
	}

	public static FloatTag m_128566_(float v) { // valueOf
		return new FloatTag(v);
	}
}
