/*
 * Registers one brewable potion that wraps the mixture effect from the mob effect register.
 */
package net.mcreator.reignmod.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS,
			"reign_mod");
	/**
	 * The get() call sits inside the supplier, so the effect is resolved once its register has
	 * fired; 72000 ticks at 20 per second lasts one hour, at amplifier 0 (level I), not ambient,
	 * particles shown.
	 */
	public static final RegistryObject<Potion> POTION_MIXTURE = REGISTRY.register("potion_mixture",
			() -> new Potion(new MobEffectInstance(ReignModModMobEffects.MIXTURE.get(), 72000, 0, false, true)));
}
