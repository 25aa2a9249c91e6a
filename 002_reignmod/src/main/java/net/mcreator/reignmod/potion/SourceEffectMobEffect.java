/*
 * A beneficial mob effect that sets only its category and colour; it has no behaviour of its own.
 */
package net.mcreator.reignmod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SourceEffectMobEffect extends MobEffect {
	public SourceEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16724737);
	}
}
