// Stand-in for Minecraft: reads and writes gzip-compressed binary NBT files.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
	public static CompoundTag m_128939_(File file) throws IOException { // readCompressed
		try (InputStream in = new FileInputStream(file)) {
			return m_128939_(in);
		}
	}

	public static CompoundTag m_128939_(InputStream stream) throws IOException { // readCompressed
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)))) {
			if (in.readByte() != 10)
				throw new IOException("Root tag must be a named compound tag");
			in.readUTF();
			return (CompoundTag) read(in, (byte) 10);
		}
	}

	public static void m_128944_(CompoundTag tag, File file) throws IOException { // writeCompressed
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
			out.writeByte(10);
			out.writeUTF("");
			tag.write(out);
		}
	}

	/**
	 * Nesting depth is not limited here; Minecraft throws once compounds or lists nest deeper than
	 * 512 levels.
	 */
	public static Tag read(DataInput in, byte type) throws IOException {
		switch (type) {
		case 1: return ByteTag.m_128266_(in.readByte());
		case 2: return ShortTag.m_129258_(in.readShort());
		case 3: return IntTag.m_128679_(in.readInt());
		case 4: return LongTag.m_128882_(in.readLong());
		case 5: return FloatTag.m_128566_(in.readFloat());
		case 6: return DoubleTag.m_128500_(in.readDouble());
		case 7: {
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return new ArrayTag(b);
		}
		case 8: return StringTag.m_129297_(in.readUTF());
		case 9: {
			byte et = in.readByte();
			int n = in.readInt();
			ListTag l = new ListTag();
			for (int i = 0; i < n; i++)
				l.add(read(in, et));
			return l;
		}
		case 10: {
			CompoundTag c = new CompoundTag();
			for (byte t; (t = in.readByte()) != 0;) {
				String k = in.readUTF();
				c.m_128365_(k, read(in, t));
			}
			return c;
		}
		case 11: {
			int[] a = new int[in.readInt()];
			for (int i = 0; i < a.length; i++)
				a[i] = in.readInt();
			return new ArrayTag(a);
		}
		case 12: {
			long[] a = new long[in.readInt()];
			for (int i = 0; i < a.length; i++)
				a[i] = in.readLong();
			return new ArrayTag(a);
		}
		default: throw new IOException("Unknown tag type " + type);
		}
	}
}
