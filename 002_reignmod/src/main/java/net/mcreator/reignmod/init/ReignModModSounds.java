/*
 * Registers the mod's eight sound events under the reign_mod namespace through one deferred
 * register. Each constant is a RegistryObject handle that is filled once that register has run.
 */
package net.mcreator.reignmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModSounds {
	/**
	 * REGISTRY must stay above the constants: static fields initialize in order, and each sound()
	 * call registers into it.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "reign_mod");
	public static final RegistryObject<SoundEvent> RUINLORD1 = sound("ruinlord1");
	public static final RegistryObject<SoundEvent> RUINLORD2 = sound("ruinlord2");
	public static final RegistryObject<SoundEvent> RUINLORD3 = sound("ruinlord3");
	public static final RegistryObject<SoundEvent> YOURLAWNISBOOL = sound("yourlawnisbool");
	public static final RegistryObject<SoundEvent> PICKLOCK_WORK = sound("picklock_work");
	public static final RegistryObject<SoundEvent> PICKLOCK_WORK2 = sound("picklock_work2");
	public static final RegistryObject<SoundEvent> PICKLOCK_BREAK = sound("picklock_break");
	public static final RegistryObject<SoundEvent> SEAL_CLICK = sound("seal_click");

	/**
	 * The registry name and the sound's location share one string, so "seal_click" becomes
	 * reign_mod:seal_click in both. The supplier builds the SoundEvent only when the registry asks
	 * for it.
	 */
	private static RegistryObject<SoundEvent> sound(String name) {
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("reign_mod", name)));
	}
}
