// Stand-in for Minecraft: a level's named saved data, loaded from and saved to its data folder.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final File dir;
	private final Map<String, SavedData> cache = new LinkedHashMap<>();

	public DimensionDataStorage(File dir) {
		this.dir = dir;
	}

	private File file(String name) {
		return new File(dir, name + ".dat");
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent
		T t = m_164858_(load, name);
		if (t == null) {
			t = create.get();
			m_164855_(name, t);
		}
		return t;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) { // get
		SavedData d = cache.get(name);
		// A missing file is checked again on each call; Minecraft caches the miss.
		if (d == null && file(name).exists()) {
			try {
				d = load.apply(NbtIo.m_128939_(file(name)).m_128469_("data"));
			} catch (IOException e) {
				// Throws; Minecraft logs the error and returns null, so computeIfAbsent creates
				// fresh data.
				throw new RuntimeException("Error loading saved data: " + name, e);
			}
			cache.put(name, d);
		}
		return (T) d;
	}

	public void m_164855_(String name, SavedData data) { // set
		cache.put(name, data);
	}

	public void m_78151_() { // save
		cache.forEach((name, d) -> d.m_77757_(file(name)));
	}
}
