// Stand-in for Minecraft: an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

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

	/** Each attribute's base value, by its id (its modifiers are not saved). */
	public ListTag save() {
		ListTag list = new ListTag();
		instances.forEach((a, i) -> {
			CompoundTag t = new CompoundTag();
			t.m_128359_("Name", a.name());
			t.m_128347_("Base", i.m_22115_());
			list.add(t);
		});
		return list;
	}

	public void load(ListTag list) {
		for (Tag t : list) {
			Attribute a = Attribute.BY_NAME.get(((CompoundTag) t).m_128461_("Name"));
			if (a != null)
				m_22146_(a).m_22100_(((CompoundTag) t).m_128459_("Base"));
		}
	}
}
