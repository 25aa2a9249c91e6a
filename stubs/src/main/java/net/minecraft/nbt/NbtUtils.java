// Stand-in for Minecraft: NBT helpers.
package net.minecraft.nbt;

import net.minecraft.core.BlockPos;

public class NbtUtils {
	public static CompoundTag m_129224_(BlockPos pos) { // writeBlockPos
		CompoundTag t = new CompoundTag();
		t.m_128405_("X", pos.m_123341_());
		t.m_128405_("Y", pos.m_123342_());
		t.m_128405_("Z", pos.m_123343_());
		return t;
	}
}
