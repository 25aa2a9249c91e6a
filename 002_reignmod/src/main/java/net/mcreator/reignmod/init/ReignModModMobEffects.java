/*
 * Declares the mod's five status effects in a Forge deferred register under the reign_mod
 * namespace; each supplier builds its effect only when the register is fired, so the
 * RegistryObject handles can be read only after registration.
 */
package net.mcreator.reignmod.init;

import net.mcreator.reignmod.potion.CriminalMobEffect;
import net.mcreator.reignmod.potion.MixtureMobEffect;
import net.mcreator.reignmod.potion.PlagueMobEffect;
import net.mcreator.reignmod.potion.SourceEffectMobEffect;
import net.mcreator.reignmod.potion.SuspectMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"reign_mod");
	/**
	 * Registry ids combine the namespace with these names, for example reign_mod:criminal;
	 * renaming one changes the saved id.
	 */
	public static final RegistryObject<MobEffect> CRIMINAL = REGISTRY.register("criminal", () -> new CriminalMobEffect());
	public static final RegistryObject<MobEffect> SUSPECT = REGISTRY.register("suspect", () -> new SuspectMobEffect());
	public static final RegistryObject<MobEffect> SOURCE_EFFECT = REGISTRY.register("source_effect",
			() -> new SourceEffectMobEffect());
	public static final RegistryObject<MobEffect> MIXTURE = REGISTRY.register("mixture", () -> new MixtureMobEffect());
	public static final RegistryObject<MobEffect> PLAGUE = REGISTRY.register("plague", () -> new PlagueMobEffect());

}
