// Stand-in for Minecraft: a byte buffer with the game's encodings (var-ints, strings, positions,
// NBT, components, enums).
package net.minecraft.network;

import java.io.*;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public FriendlyByteBuf m_130130_(int v) { // writeVarInt
		while ((v & -128) != 0) {
			writeByte(v & 127 | 128);
			v >>>= 7;
		}
		writeByte(v);
		return this;
	}

	public int m_130242_() { // readVarInt
		int v = 0, shift = 0;
		byte b;
		do {
			b = readByte();
			v |= (b & 127) << shift;
			shift += 7;
			if (shift > 35)
				throw new RuntimeException("VarInt too big");
		} while ((b & 128) != 0);
		return v;
	}

	public FriendlyByteBuf m_130070_(String s) { // writeUtf
		return m_130072_(s, 32767);
	}

	public FriendlyByteBuf m_130072_(String s, int max) { // writeUtf
		// Only the character count is checked; Minecraft also limits the encoded byte length.
		if (s.length() > max)
			throw new RuntimeException("String too big (was " + s.length() + " characters, max " + max + ")");
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		m_130130_(b.length);
		writeBytes(b);
		return this;
	}

	public String m_130277_() { // readUtf
		return m_130136_(32767);
	}

	public String m_130136_(int max) { // readUtf
		// The byte count is used unchecked; Minecraft rejects a negative or too large count before
		// reading.
		int n = m_130242_();
		byte[] b = new byte[n];
		readBytes(b);
		String s = new String(b, StandardCharsets.UTF_8);
		if (s.length() > max)
			throw new RuntimeException("The received string length is longer than maximum allowed (" + s.length() + " > " + max + ")");
		return s;
	}

	public FriendlyByteBuf m_130064_(BlockPos p) { // writeBlockPos
		writeLong(p.m_121878_());
		return this;
	}

	public BlockPos m_130135_() { // readBlockPos
		return BlockPos.m_122022_(readLong());
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) { // writeNbt
		try (DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(this))) {
			if (tag == null)
				out.writeByte(0);
			else {
				out.writeByte(10);
				tag.write(out);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() { // readNbt
		try {
			DataInputStream in = new DataInputStream(new ByteBufInputStream(this));
			byte t = in.readByte();
			// No size limit applies here; Minecraft's readNbt stops past a fixed byte budget.
			return t == 0 ? null : (CompoundTag) NbtIo.read(in, t);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes its own layout (key flag, key and arguments or literal text, then siblings) and drops
	 * the style; Minecraft writes the component as one JSON string, style included.
	 */
	public FriendlyByteBuf m_130083_(Component c) { // writeComponent
		MutableComponent m = (MutableComponent) c;
		writeBoolean(m.getKey() != null);
		if (m.getKey() != null) {
			m_130070_(m.getKey());
			m_130130_(m.getArgs().length);
			for (Object a : m.getArgs())
				m_130083_(a instanceof Component ac ? ac : Component.m_237113_(String.valueOf(a)));
		} else
			m_130070_(m.getString().substring(0, m.getString().length() - siblingsText(m).length()));
		m_130130_(m.m_7360_().size());
		for (Component s : m.m_7360_())
			m_130083_(s);
		return this;
	}

	private static String siblingsText(MutableComponent m) {
		StringBuilder sb = new StringBuilder();
		for (Component s : m.m_7360_())
			sb.append(s.getString());
		return sb.toString();
	}

	public Component m_130238_() { // readComponent
		MutableComponent m;
		if (readBoolean()) {
			String key = m_130277_();
			Object[] args = new Object[m_130242_()];
			for (int i = 0; i < args.length; i++)
				args[i] = m_130238_();
			m = Component.m_237110_(key, args);
		} else
			m = Component.m_237113_(m_130277_());
		int n = m_130242_();
		for (int i = 0; i < n; i++)
			m.m_7220_(m_130238_());
		return m;
	}

	public FriendlyByteBuf m_130068_(Enum<?> e) { // writeEnum
		return m_130130_(e.ordinal());
	}

	public <T extends Enum<T>> T m_130066_(Class<T> cls) { // readEnum
		return cls.getEnumConstants()[m_130242_()];
	}
}
