// Stand-in for Minecraft: a potion type, a list of effects.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
	private final List<MobEffectInstance> effects;

	public Potion(MobEffectInstance... effects) {
		this.effects = List.of(effects);
	}

	public List<MobEffectInstance> m_43488_() { // getEffects
		return effects;
	}
}
