// Stand-in for Minecraft: registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Registries {
	public static final ResourceKey<Registry<Level>> f_256858_ = ResourceKey.m_135788_(new ResourceLocation("dimension")); // DIMENSION
	public static final ResourceKey<Registry<Block>> f_256747_ = ResourceKey.m_135788_(new ResourceLocation("block")); // BLOCK
	public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.m_135788_(new ResourceLocation("item")); // ITEM
	public static final ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> f_268580_ = ResourceKey.m_135788_(new ResourceLocation("damage_type")); // DAMAGE_TYPE
}
