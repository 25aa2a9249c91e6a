// Stand-in for Minecraft: an NBT list.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte m_7060_() {
		return 9;
	}

	public int m_130168_() { // getElementType
		// Mixed tag types are accepted here; Minecraft's list refuses an element unlike its first.
		return isEmpty() ? 0 : get(0).m_7060_();
	}

	@Override
	public ListTag m_6426_() {
		ListTag l = new ListTag();
		for (Tag t : this)
			l.add(t.m_6426_());
		return l;
	}

	@Override
	public String m_7916_() {
		return toString();
	}

	public CompoundTag m_128728_(int i) { // getCompound
		return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public double m_128772_(int i) { // getDouble
		return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.m_7061_() : 0;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(m_130168_());
		out.writeInt(size());
		for (Tag t : this)
			t.write(out);
	}
}
