// Stand-in for Forge: a living entity using an item over time.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private final int duration;

	private LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getDuration() {
		return duration;
	}

	/** Fired when the use completes; the result replaces the stack in the hand. */
	public static class Finish extends LivingEntityUseItemEvent {
		private ItemStack result;

		public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}

		public ItemStack getResultStack() {
			return result;
		}
	}
}
