// Stand-in for Minecraft: the texture sheets of block entities.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BannerPattern;

public class Sheets {
	public static Material m_234347_(ResourceKey<BannerPattern> pattern) { // getBannerMaterial
		return new Material("entity/banner/" + pattern.location().m_135815_());
	}
}
