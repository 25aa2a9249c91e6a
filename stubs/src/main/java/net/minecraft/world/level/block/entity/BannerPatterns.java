// Stand-in for Minecraft: the banner pattern keys the code names.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BannerPatterns {
	public static final ResourceKey<BannerPattern> f_222726_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("banner_pattern")), new ResourceLocation("base")); // BASE
}
