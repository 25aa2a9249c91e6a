// Stand-in for Minecraft: the vanilla items the mod or the host names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = reg("air", new Item(new Item.Properties())); // AIR
	public static final Item f_42455_ = reg("milk_bucket", new Item(new Item.Properties().m_41487_(1))); // MILK_BUCKET
	public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties())); // GLASS_BOTTLE
	public static final Item f_42500_ = reg("bone", new Item(new Item.Properties())); // BONE

	public static final Item f_42385_ = reg("iron_pickaxe", new PickaxeItem(Tiers.IRON, 1, -2.8f, new Item.Properties())); // IRON_PICKAXE
	public static final Item f_42584_ = reg("ender_pearl", new EnderPearlItem(new Item.Properties().m_41487_(16))); // ENDER_PEARL

	public static Item reg(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}

	static { // the banner the flag export is tried with
		reg("white_banner", new BannerItem(DyeColor.WHITE, new Item.Properties().m_41487_(16)));
	}
}
