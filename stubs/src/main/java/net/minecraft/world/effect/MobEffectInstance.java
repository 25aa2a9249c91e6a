// Stand-in for Minecraft: an effect on an entity, with its time left (-1 lasts forever).
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private final int amplifier;
	private final boolean ambient, visible, showIcon;

	public MobEffectInstance(MobEffect effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_() { // getEffect
		return effect;
	}

	public int m_19564_() { // getAmplifier
		return amplifier;
	}

	public int m_19557_() { // getDuration
		return duration;
	}

	public boolean m_267577_() { // isInfiniteDuration
		return duration == -1;
	}

	/** One tick: applies the effect's tick and counts down; false once it has run out. */
	public boolean tick(net.minecraft.world.entity.LivingEntity entity) {
		if (duration > 0 || duration == -1) {
			if (effect.m_6584_(duration, amplifier))
				effect.m_6742_(entity, amplifier);
			if (duration > 0)
				duration--;
		}
		return duration != 0;
	}

	/**
	 * ShowIcon is not written in this stub, unlike Minecraft, so a loaded instance shows its icon
	 * exactly when it shows particles.
	 */
	public CompoundTag save() {
		CompoundTag t = new CompoundTag();
		t.m_128359_("forge:id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect)));
		t.m_128405_("Duration", duration);
		t.m_128344_("Amplifier", (byte) amplifier);
		t.m_128379_("Ambient", ambient);
		t.m_128379_("ShowParticles", visible);
		return t;
	}

	public static MobEffectInstance load(CompoundTag t) {
		MobEffect e = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.m_135820_(t.m_128461_("forge:id")));
		return e == null ? null : new MobEffectInstance(e, t.m_128451_("Duration"), t.m_128445_("Amplifier"), t.m_128471_("Ambient"), t.m_128471_("ShowParticles"));
	}
}
