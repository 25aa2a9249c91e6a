// Stand-in for Minecraft: the client's baked entity models; only the banner's parts are known.
package net.minecraft.client.model.geom;

import java.util.Map;

public class EntityModelSet {
	public ModelPart m_171103_(ModelLayerLocation layer) { // bakeLayer
		if (!layer.equals(ModelLayers.f_171264_))
			throw new IllegalArgumentException("No model for layer " + layer);
		return new ModelPart(Map.of("flag", new ModelPart(Map.of()), "pole", new ModelPart(Map.of()), "bar", new ModelPart(Map.of())));
	}
}
