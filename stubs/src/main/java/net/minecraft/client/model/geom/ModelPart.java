// Stand-in for Minecraft: a part of an entity model, with its pose and named children.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
	public float f_104201_; // y
	public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
	private final Map<String, ModelPart> children;

	public ModelPart(Map<String, ModelPart> children) {
		this.children = children;
	}

	public boolean m_233562_(String name) { // hasChild
		return children.containsKey(name);
	}

	public ModelPart m_171324_(String name) { // getChild
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void m_233569_() { // resetPose: every part here is baked at the origin, unrotated
		f_104201_ = f_104203_ = f_104204_ = f_104205_ = 0;
	}
}
