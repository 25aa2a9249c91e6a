// Stand-in for Minecraft: display entities; an item display shows its item (what the summon gave it).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
	protected Display(EntityType<?> type, Level level) {
		super(type, level);
	}

	public static class ItemDisplay extends Display {
		private ItemStack item = ItemStack.f_41583_;

		public ItemDisplay(EntityType<ItemDisplay> type, Level level) {
			super(type, level);
		}

		/** The item shown (the host's). */
		public ItemStack item() {
			return item;
		}

		@Override
		protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
			item = ItemStack.m_41712_(tag.m_128469_("item"));
		}
	}
}
