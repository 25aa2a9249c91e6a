// Stand-in for Minecraft (with Forge's create): block tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> f_13104_ = m_203846_("saplings"); // SAPLINGS
	public static final TagKey<Block> f_144280_ = m_203846_("mineable/axe"); // MINEABLE_WITH_AXE
	public static final TagKey<Block> f_144281_ = m_203846_("mineable/hoe"); // MINEABLE_WITH_HOE
	public static final TagKey<Block> f_144282_ = m_203846_("mineable/pickaxe"); // MINEABLE_WITH_PICKAXE
	public static final TagKey<Block> f_144283_ = m_203846_("mineable/shovel"); // MINEABLE_WITH_SHOVEL

	private static TagKey<Block> m_203846_(String name) { // bind
		return create(new ResourceLocation(name));
	}

	public static TagKey<Block> create(ResourceLocation name) {
		return TagKey.m_203882_(Registries.f_256747_, name);
	}
}
