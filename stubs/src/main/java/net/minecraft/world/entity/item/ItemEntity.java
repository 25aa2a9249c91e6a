// Stand-in for Minecraft: an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item;
	private int pickupDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public ItemStack m_32055_() { // getItem
		return item;
	}

	public void m_32010_(int ticks) { // setPickUpDelay
		pickupDelay = ticks;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Only the item is saved here; the game's item entity also saves its health, age and
		// pickup delay.
		tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
	}

	private boolean unlimitedLifetime;

	public void m_149678_() { // setUnlimitedLifetime
		unlimitedLifetime = true;
	}
}
