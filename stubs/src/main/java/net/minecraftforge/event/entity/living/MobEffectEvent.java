// Stand-in for Forge: effect events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
	protected final MobEffectInstance effectInstance;

	public MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) {
		super(living);
		this.effectInstance = effectInstance;
	}

	public MobEffectInstance getEffectInstance() {
		return effectInstance;
	}

	/**
	 * Forge gives old and source getters, but this stub never reads them.
	 */
	public static class Added extends MobEffectEvent {
		private final MobEffectInstance old;
		private final Entity source;

		public Added(LivingEntity living, MobEffectInstance old, MobEffectInstance added, Entity source) {
			super(living, added);
			this.old = old;
			this.source = source;
		}
	}
}
