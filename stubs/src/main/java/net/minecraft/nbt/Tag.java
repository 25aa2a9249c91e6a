// Stand-in for Minecraft: an NBT value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte m_7060_(); // getId

	Tag m_6426_(); // copy

	String m_7916_(); // getAsString

	void write(DataOutput out) throws IOException;
}
