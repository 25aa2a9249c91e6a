// Stand-in for Minecraft: an NBT compound, a map from names to tags.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.*;

public class CompoundTag implements Tag {
	/**
	 * Keys keep their insertion order here, so getAllKeys, write and toString follow it;
	 * Minecraft's compound holds its tags in a HashMap, whose order is not the order of insertion.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte m_7060_() {
		return 10;
	}

	@Override
	public CompoundTag m_6426_() { // copy
		CompoundTag c = new CompoundTag();
		tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
		return c;
	}

	@Override
	public String m_7916_() {
		return toString();
	}

	public Tag m_128365_(String key, Tag value) { // put
		return tags.put(key, value);
	}

	public Tag m_128423_(String key) { // get
		return tags.get(key);
	}

	public Set<String> m_128431_() { // getAllKeys
		return tags.keySet();
	}

	public boolean m_128456_() { // isEmpty
		return tags.isEmpty();
	}

	public boolean m_128441_(String key) { // contains
		return tags.containsKey(key);
	}

	public boolean m_128425_(String key, int type) { // contains with type (99 = any number)
		Tag t = tags.get(key);
		return t != null && (t.m_7060_() == type || type == 99 && t instanceof NumericTag);
	}

	public void m_128473_(String key) { // remove
		tags.remove(key);
	}

	public CompoundTag m_128391_(CompoundTag other) { // merge
		other.tags.forEach((k, v) -> {
			if (v instanceof CompoundTag oc && tags.get(k) instanceof CompoundTag mine)
				mine.m_128391_(oc);
			else
				tags.put(k, v.m_6426_());
		});
		return this;
	}

	private Number num(String key) {
		// Number.intValue and its kin truncate toward zero, so getInt of a double tag holding -1.5
		// gives -1 here; Minecraft floors float and double tags, giving -2.
		return tags.get(key) instanceof NumericTag n ? n.value : 0;
	}

	public void m_128359_(String key, String v) { // putString
		tags.put(key, StringTag.m_129297_(v));
	}

	public String m_128461_(String key) { // getString
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	public void m_128379_(String key, boolean v) { // putBoolean
		tags.put(key, ByteTag.m_128266_((byte) (v ? 1 : 0)));
	}

	public boolean m_128471_(String key) { // getBoolean
		return num(key).byteValue() != 0;
	}

	public void m_128344_(String key, byte v) { // putByte
		tags.put(key, ByteTag.m_128266_(v));
	}

	public byte m_128445_(String key) { // getByte
		return num(key).byteValue();
	}

	public void m_128405_(String key, int v) { // putInt
		tags.put(key, IntTag.m_128679_(v));
	}

	public int m_128451_(String key) { // getInt
		return num(key).intValue();
	}

	public void m_128356_(String key, long v) { // putLong
		tags.put(key, LongTag.m_128882_(v));
	}

	public long m_128454_(String key) { // getLong
		return num(key).longValue();
	}

	public void m_128350_(String key, float v) { // putFloat
		tags.put(key, FloatTag.m_128566_(v));
	}

	public float m_128457_(String key) { // getFloat
		return num(key).floatValue();
	}

	public void m_128347_(String key, double v) { // putDouble
		tags.put(key, DoubleTag.m_128500_(v));
	}

	public double m_128459_(String key) { // getDouble
		return num(key).doubleValue();
	}

	public void m_128382_(String key, byte[] v) { // putByteArray
		tags.put(key, new ArrayTag(v));
	}

	public byte[] m_128463_(String key) { // getByteArray
		return tags.get(key) instanceof ArrayTag a && a.id == 7 ? (byte[]) a.array : new byte[0];
	}

	public void m_128385_(String key, int[] v) { // putIntArray
		tags.put(key, new ArrayTag(v));
	}

	public int[] m_128465_(String key) { // getIntArray
		return tags.get(key) instanceof ArrayTag a && a.id == 11 ? (int[]) a.array : new int[0];
	}

	public void m_128362_(String key, UUID id) { // putUUID
		m_128385_(key, new int[] { (int) (id.getMostSignificantBits() >> 32), (int) id.getMostSignificantBits(), (int) (id.getLeastSignificantBits() >> 32), (int) id.getLeastSignificantBits() });
	}

	public UUID m_128342_(String key) { // getUUID
		int[] a = m_128465_(key);
		if (a.length != 4)
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public boolean m_128403_(String key) { // hasUUID
		return tags.get(key) instanceof ArrayTag a && a.id == 11 && ((int[]) a.array).length == 4;
	}

	public CompoundTag m_128469_(String key) { // getCompound
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag m_128437_(String key, int type) { // getList
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_130168_() == type) ? l : new ListTag();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringJoiner j = new StringJoiner(",", "{", "}");
		// Keys are written bare here; Minecraft quotes keys that are not plain identifiers.
		tags.forEach((k, v) -> j.add(k + ":" + v));
		return j.toString();
	}
}
