// Stand-in for Minecraft: an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeInstance m_22146_(Attribute a) { // getInstance
		return instances.computeIfAbsent(a, AttributeInstance::new);
	}

	public boolean m_22171_(Attribute a) { // hasAttribute: every attribute is made on demand here
		return m_22146_(a) != null;
	}

	public double m_22181_(Attribute a) { // getValue
		return m_22146_(a).m_22135_();
	}
}
