// Stand-in for Minecraft: a player's 36 slots, 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class Inventory implements net.minecraft.world.Container {
	public final ItemStack[] f_35974_ = new ItemStack[36]; // items
	public final ItemStack[] f_35975_ = new ItemStack[4]; // armor
	public final ItemStack[] f_35976_ = new ItemStack[1]; // offhand
	public int f_35977_; // selected
	public final Player f_35978_; // player

	public Inventory(Player player) {
		this.f_35978_ = player;
		m_6211_();
	}

	public int m_6643_() { // getContainerSize
		return 41;
	}

	private ItemStack[] array(int slot) {
		return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
	}

	private int index(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : 0;
	}

	public ItemStack m_8020_(int slot) { // getItem
		return slot < 0 || slot >= 41 ? ItemStack.f_41583_ : array(slot)[index(slot)];
	}

	public void m_6836_(int slot, ItemStack stack) { // setItem
		array(slot)[index(slot)] = stack == null ? ItemStack.f_41583_ : stack;
	}

	public ItemStack m_7407_(int slot, int n) { // removeItem
		ItemStack s = m_8020_(slot);
		return s.m_41619_() ? ItemStack.f_41583_ : s.m_41620_(n);
	}

	public ItemStack m_8016_(int slot) { // removeItemNoUpdate
		ItemStack s = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return s;
	}

	public ItemStack m_36056_() { // getSelected
		return f_35974_[f_35977_];
	}

	public boolean m_36054_(ItemStack stack) { // add
		if (stack.m_41619_())
			return false;
		// Both passes start at the selected hotbar slot and wrap before slots 9 to 35. The game
		// merges into the selected slot, then the offhand, then from slot 0, and fills empty slots
		// from 0.
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			int slot = i < 9 ? (f_35977_ + i) % 9 : i;
			ItemStack s = f_35974_[slot];
			if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41753_() && s.m_41613_() < s.m_41741_()) {
				int k = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
				s.m_41769_(k);
				stack.m_41774_(k);
			}
		}
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			int slot = i < 9 ? (f_35977_ + i) % 9 : i;
			if (f_35974_[slot].m_41619_()) {
				int k = Math.min(stack.m_41613_(), stack.m_41741_());
				f_35974_[slot] = stack.m_41620_(k);
			}
		}
		return stack.m_41619_();
	}

	public int m_18947_(net.minecraft.world.item.Item item) { // countItem
		int n = 0;
		for (int i = 0; i < 41; i++)
			if (m_8020_(i).m_41720_() == item)
				n += m_8020_(i).m_41613_();
		return n;
	}

	/**
	 * The other container is ignored here; the game also counts or clears it and the cursor stack.
	 */
	public int m_36022_(Predicate<ItemStack> pred, int max, net.minecraft.world.Container other) { // clearOrCountMatchingItems
		int n = 0;
		for (int i = 0; i < 41; i++) {
			ItemStack s = m_8020_(i);
			if (s.m_41619_() || !pred.test(s))
				continue;
			if (max < 0) {
				n += s.m_41613_();
				m_6836_(i, ItemStack.f_41583_);
			} else if (max == 0)
				n += s.m_41613_();
			else {
				int k = Math.min(max - n, s.m_41613_());
				s.m_41774_(k);
				n += k;
				if (n >= max)
					break;
			}
		}
		return n;
	}

	public void m_6211_() { // clearContent
		Arrays.fill(f_35974_, ItemStack.f_41583_);
		Arrays.fill(f_35975_, ItemStack.f_41583_);
		Arrays.fill(f_35976_, ItemStack.f_41583_);
	}

	public void m_6596_() { // setChanged (nothing in the stand-in counts the changes)
	}

	/**
	 * Only checks that the given player is not dead; the game checks that its own player is not
	 * removed and that the given one is within 8 blocks.
	 */
	public boolean m_6542_(Player player) { // stillValid
		return !player.isDead();
	}

	public boolean m_7983_() { // isEmpty
		for (int i = 0; i < 41; i++)
			if (!m_8020_(i).m_41619_())
				return false;
		return true;
	}

	public ListTag m_36026_(ListTag list) { // save
		for (int i = 0; i < 41; i++) {
			ItemStack s = m_8020_(i);
			if (s.m_41619_())
				continue;
			CompoundTag t = new CompoundTag();
			t.m_128344_("Slot", (byte) (i < 36 ? i : i < 40 ? 100 + i - 36 : 150));
			list.add(s.m_41739_(t));
		}
		return list;
	}

	public void m_36035_(ListTag list) { // load
		m_6211_();
		for (Tag tag : list) {
			CompoundTag t = (CompoundTag) tag;
			int slot = t.m_128445_("Slot") & 255;
			m_6836_(slot < 36 ? slot : slot < 150 ? 36 + slot - 100 : 40, ItemStack.m_41712_(t));
		}
	}

	public void m_150079_(ItemStack stack) { // placeItemBackInInventory: what does not fit is dropped
		if (!m_36054_(stack) && !stack.m_41619_())
			f_35978_.m_36176_(stack, false);
	}
}
