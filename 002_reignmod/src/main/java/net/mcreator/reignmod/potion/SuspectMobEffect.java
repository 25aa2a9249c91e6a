/*
 * A harmful mob effect that sets only its category and colour and adds no behaviour.
 */
package net.mcreator.reignmod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SuspectMobEffect extends MobEffect {
	public SuspectMobEffect() {
		super(MobEffectCategory.HARMFUL, -6710887);
	}
}
