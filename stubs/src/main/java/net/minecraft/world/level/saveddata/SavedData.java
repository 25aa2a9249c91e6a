// Stand-in for Minecraft: level data saved to <dimension>/data/<name>.dat when dirty.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag tag); // save

	public void m_77762_() { // setDirty
		dirty = true;
	}

	public void m_77757_(File file) { // save
		if (!dirty)
			return;
		CompoundTag root = new CompoundTag();
		root.m_128365_("data", m_7176_(new CompoundTag()));
		root.m_128405_("DataVersion", 3465);
		try {
			file.getParentFile().mkdirs();
			NbtIo.m_128944_(root, file);
		} catch (IOException e) {
			// Throws, leaving the data dirty; Minecraft logs the error and still clears the flag.
			throw new RuntimeException("Could not save data " + this, e);
		}
		dirty = false;
	}
}
