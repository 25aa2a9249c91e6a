// Stand-in for Minecraft: reading the enchantments a stack carries.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	static {
		Enchantments.f_44965_.getClass(); // the vanilla enchantments are registered before any id is read
	}

	/** An enchanted book's stored enchantments, any other stack's own, by their ids and levels. */
	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { // getEnchantments
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		CompoundTag tag = stack.m_41783_();
		if (tag == null)
			return map;
		for (Tag t : tag.m_128437_(stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments", 10)) {
			CompoundTag e = (CompoundTag) t;
			Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.m_135820_(e.m_128461_("id")));
			if (ench != null)
				map.put(ench, e.m_128451_("lvl"));
		}
		return map;
	}

	public static int m_44916_(ItemStack stack) { // getFishingSpeedBonus: the Lure level
		return m_44831_(stack).getOrDefault(Enchantments.f_44954_, 0);
	}
}
