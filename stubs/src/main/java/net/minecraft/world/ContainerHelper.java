// Stand-in for Minecraft: saving, loading and taking items of a slot list.
package net.minecraft.world;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static ItemStack m_18969_(List<ItemStack> items, int slot, int count) { // removeItem
		return slot >= 0 && slot < items.size() && !items.get(slot).m_41619_() && count > 0 ? items.get(slot).m_41620_(count) : ItemStack.f_41583_;
	}

	public static ItemStack m_18966_(List<ItemStack> items, int slot) { // takeItem
		return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
	}

	public static CompoundTag m_18973_(CompoundTag tag, List<ItemStack> items) { // saveAllItems
		ListTag list = new ListTag();
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).m_41619_()) {
				CompoundTag t = new CompoundTag();
				t.m_128344_("Slot", (byte) i);
				items.get(i).m_41739_(t);
				list.add(t);
			}
		tag.m_128365_("Items", list);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, List<ItemStack> items) { // loadAllItems
		for (Tag t : tag.m_128437_("Items", 10)) {
			CompoundTag c = (CompoundTag) t;
			int slot = c.m_128445_("Slot") & 255;
			if (slot < items.size())
				items.set(slot, ItemStack.m_41712_(c));
		}
	}
}
