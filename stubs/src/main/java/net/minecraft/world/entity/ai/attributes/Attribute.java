// Stand-in for Minecraft: an attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class Attribute {
	static final Map<String, Attribute> BY_NAME = new HashMap<>(); // every attribute, by the id it is saved under

	private final String descriptionId;
	private final double defaultValue;

	public Attribute(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		BY_NAME.put(name(), this);
	}

	/** Its registry id, minecraft:generic.max_health for attribute.name.generic.max_health. */
	String name() {
		return "minecraft:" + descriptionId.substring("attribute.name.".length());
	}

	public double m_22082_() { // getDefaultValue
		return defaultValue;
	}
}
