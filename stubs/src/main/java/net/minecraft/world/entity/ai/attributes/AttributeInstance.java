// Stand-in for Minecraft: an entity's value of one attribute, with its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.m_22082_();
	}

	public double m_22115_() { // getBaseValue
		return baseValue;
	}

	public void m_22100_(double v) { // setBaseValue
		baseValue = v;
	}

	public void m_22118_(AttributeModifier m) { // addTransientModifier
		if (modifiers.containsKey(m.m_22209_()))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(m.m_22209_(), m);
	}

	public void m_22125_(AttributeModifier m) { // addPermanentModifier
		m_22118_(m);
	}

	public void m_22130_(AttributeModifier m) { // removeModifier
		modifiers.remove(m.m_22209_());
	}

	public double m_22135_() { // getValue
		double v = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				v += m.m_22218_();
		double r = v;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				r += v * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				r *= 1 + m.m_22218_();
		// The result is not clamped to the attribute's range in this stub, unlike Minecraft.
		return r;
	}
}
