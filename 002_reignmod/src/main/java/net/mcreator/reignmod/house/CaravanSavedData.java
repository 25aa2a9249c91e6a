/*
 * Keeps a level-wide outbox of pending caravan entries, keyed by each entry's id string and held
 * in insertion order. Entries are added with put, dropped with remove and read with entries. They
 * are written to and rebuilt from an "entries" list stored under the name reign_caravan_outbox
 * through get.
 */
package net.mcreator.reignmod.house;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class CaravanSavedData extends SavedData {
	private static final String DATA_NAME = "reign_caravan_outbox";
	private final Map<String, CompoundTag> pending = new LinkedHashMap<>();

	public CaravanSavedData() {
	}

	public CaravanSavedData(CompoundTag tag) {
		// 10 is the compound tag type
		ListTag entries = tag.m_128437_("entries", 10);
		for (int i = 0; i < entries.size(); i++) {
			CompoundTag entry = entries.m_128728_(i);
			String id = entry.m_128461_("id");
			// Entries with a blank id are skipped when loading.
			if (!id.isBlank()) {
				this.pending.put(id, entry.m_6426_());
			}
		}
	}

	public static CaravanSavedData get(ServerLevel level) {
		return level.m_8895_().m_164861_(CaravanSavedData::new, CaravanSavedData::new, DATA_NAME);
	}

	public void put(CompoundTag entry) {
		// A later entry with the same id replaces the earlier one but keeps its original place in
		// the order.
		this.pending.put(entry.m_128461_("id"), entry.m_6426_());
		this.m_77762_();
	}

	public void remove(String id) {
		// Removing an unknown id changes nothing, and m_77762_ is called only when an entry was
		// removed.
		if (this.pending.remove(id) != null) {
			this.m_77762_();
		}
	}

	public Collection<CompoundTag> entries() {
		// Each stored tag passes through m_6426_ on the way out, as it does in put and in the
		// loader.
		return this.pending.values().stream().map(CompoundTag::m_6426_).toList();
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		ListTag entries = new ListTag();
		this.pending.values().forEach(entry -> entries.add(entry.m_6426_()));
		tag.m_128365_("entries", entries);
		return tag;
	}
}
