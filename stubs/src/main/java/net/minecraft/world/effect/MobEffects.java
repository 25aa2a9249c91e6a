// Stand-in for Minecraft: the vanilla effects, registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
	public static final MobEffect f_19597_ = reg("slowness", MobEffectCategory.HARMFUL); // MOVEMENT_SLOWDOWN
	public static final MobEffect f_19599_ = reg("mining_fatigue", MobEffectCategory.HARMFUL); // DIG_SLOWDOWN
	public static final MobEffect f_19602_ = reg("instant_damage", MobEffectCategory.HARMFUL); // HARM
	public static final MobEffect f_19604_ = reg("nausea", MobEffectCategory.HARMFUL); // CONFUSION
	public static final MobEffect f_19609_ = reg("invisibility", MobEffectCategory.BENEFICIAL); // INVISIBILITY
	public static final MobEffect f_19610_ = reg("blindness", MobEffectCategory.HARMFUL); // BLINDNESS
	public static final MobEffect f_19612_ = reg("hunger", MobEffectCategory.HARMFUL); // HUNGER
	public static final MobEffect f_19613_ = reg("weakness", MobEffectCategory.HARMFUL); // WEAKNESS
	public static final MobEffect f_19614_ = reg("poison", MobEffectCategory.HARMFUL); // POISON
	public static final MobEffect f_19620_ = reg("levitation", MobEffectCategory.HARMFUL); // LEVITATION
	public static final MobEffect f_19590_ = reg("unluck", MobEffectCategory.HARMFUL); // UNLUCK
	public static final MobEffect f_19605_ = reg("regeneration", MobEffectCategory.BENEFICIAL); // REGENERATION
	public static final MobEffect f_19617_ = reg("absorption", MobEffectCategory.BENEFICIAL); // ABSORPTION
	public static final MobEffect f_216964_ = reg("darkness", MobEffectCategory.HARMFUL); // DARKNESS

	private static MobEffect reg(String id, MobEffectCategory c) {
		// Every effect gets colour 0 and no attribute modifiers in this stub; in Minecraft
		// slowness, for example, lowers movement speed.
		MobEffect e = new MobEffect(c, 0);
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), e);
		return e;
	}
}
