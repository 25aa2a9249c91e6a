// Stand-in for Minecraft: the banner's layers: the base colour, then each pattern of the item's
// BlockEntityTag.Patterns ({Pattern: hash name, Color: dye id}).
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

public class BannerBlockEntity {
	public static List<Pair<Holder<BannerPattern>, DyeColor>> m_58484_(DyeColor base, ListTag patterns) { // createPatterns
		List<Pair<Holder<BannerPattern>, DyeColor>> layers = new ArrayList<>();
		layers.add(Pair.of(Holder.m_205709_(new BannerPattern("b")), base));
		if (patterns != null)
			for (int i = 0; i < patterns.size(); i++) {
				CompoundTag layer = patterns.m_128728_(i);
				// Each hash gets a new pattern, unknown ones too, where Minecraft looks hashes up
				// among registered patterns and skips unknown ones.
				layers.add(Pair.of(Holder.m_205709_(new BannerPattern(layer.m_128461_("Pattern"))), DyeColor.m_41053_(layer.m_128451_("Color"))));
			}
		return layers;
	}

	public static ListTag m_58487_(ItemStack stack) { // getItemPatterns
		CompoundTag tag = stack.m_41783_();
		if (tag == null || !tag.m_128441_("BlockEntityTag") || !tag.m_128469_("BlockEntityTag").m_128441_("Patterns"))
			return null;
		return tag.m_128469_("BlockEntityTag").m_128437_("Patterns", 10);
	}
}
