/*
 * A beneficial mob effect that sets only its category and colour and adds no behaviour.
 */
package net.mcreator.reignmod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MixtureMobEffect extends MobEffect {
	public MixtureMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13369498);
	}
}
