// Stand-in for Minecraft: a status effect, with attribute modifiers applied while it lasts.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) { // addAttributeModifier
		modifiers.put(a, new AttributeModifier(UUID.fromString(uuid), this::m_19481_, amount, op));
		return this;
	}

	public double m_7048_(int amplifier, AttributeModifier m) { // getAttributeModifierValue
		return m.m_22218_() * (amplifier + 1);
	}

	public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) { // addAttributeModifiers
		modifiers.forEach((a, m) -> {
			AttributeInstance inst = map.m_22146_(a);
			inst.m_22130_(m);
			inst.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_()));
		});
	}

	public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) { // removeAttributeModifiers
		modifiers.forEach((a, m) -> map.m_22146_(a).m_22130_(m));
	}

	/**
	 * Only hunger acts per tick in this stub, and isDurationEffectTick is true only for hunger; in
	 * Minecraft regeneration heals and poison and wither hurt on their ticks as well.
	 */
	public void m_6742_(LivingEntity entity, int amplifier) { // applyEffectTick: hunger tires the player
		if (this == MobEffects.f_19612_ && entity instanceof net.minecraft.world.entity.player.Player p)
			p.m_36399_(0.005f * (amplifier + 1));
	}

	public boolean m_6584_(int duration, int amplifier) { // isDurationEffectTick
		return this == MobEffects.f_19612_;
	}

	/**
	 * Always false in this stub, even for instant_damage; Minecraft treats instant damage and
	 * instant health as instantaneous.
	 */
	public boolean m_8093_() { // isInstantenous
		return false;
	}

	public String m_19481_() { // getDescriptionId
		var k = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return k == null ? "effect.unregistered" : "effect." + k.m_135827_() + "." + k.m_135815_();
	}

	public net.minecraft.network.chat.Component m_19482_() { // getDisplayName
		return net.minecraft.network.chat.Component.m_237115_(m_19481_());
	}

	public List<ItemStack> getCurativeItems() {
		return new ArrayList<>(List.of(new ItemStack(net.minecraft.world.item.Items.f_42455_)));
	}
}
