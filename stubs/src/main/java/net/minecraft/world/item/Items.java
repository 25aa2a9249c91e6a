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
	public static final Item f_42383_ = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4f, new Item.Properties())); // IRON_SWORD
	public static final Item f_42388_ = reg("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties())); // DIAMOND_SWORD
	public static final Item f_42393_ = reg("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4f, new Item.Properties().m_41486_())); // NETHERITE_SWORD
	public static final Item f_42423_ = reg("wooden_axe", new AxeItem(Tiers.WOOD, 6, -3.2f, new Item.Properties())); // WOODEN_AXE
	public static final Item f_42428_ = reg("stone_axe", new AxeItem(Tiers.STONE, 7, -3.2f, new Item.Properties())); // STONE_AXE
	public static final Item f_42386_ = reg("iron_axe", new AxeItem(Tiers.IRON, 6, -3.1f, new Item.Properties())); // IRON_AXE
	public static final Item f_42472_ = reg("diamond_helmet", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET, new Item.Properties())); // DIAMOND_HELMET
	public static final Item f_42473_ = reg("diamond_chestplate", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE, new Item.Properties())); // DIAMOND_CHESTPLATE
	public static final Item f_42474_ = reg("diamond_leggings", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.LEGGINGS, new Item.Properties())); // DIAMOND_LEGGINGS
	public static final Item f_42475_ = reg("diamond_boots", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, new Item.Properties())); // DIAMOND_BOOTS
	public static final Item f_42480_ = reg("netherite_helmet", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_())); // NETHERITE_HELMET
	public static final Item f_42481_ = reg("netherite_chestplate", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_())); // NETHERITE_CHESTPLATE
	public static final Item f_42482_ = reg("netherite_leggings", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_())); // NETHERITE_LEGGINGS
	public static final Item f_42483_ = reg("netherite_boots", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_())); // NETHERITE_BOOTS
	public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE))); // GOLDEN_APPLE
	public static final Item f_42437_ = reg("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC))); // ENCHANTED_GOLDEN_APPLE
	public static final Item f_42690_ = reg("enchanted_book", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON))); // ENCHANTED_BOOK
	public static final Item f_42517_ = reg("book", new Item(new Item.Properties())); // BOOK
	public static final Item f_42522_ = reg("compass", new CompassItem(new Item.Properties())); // COMPASS
	public static final Item f_42414_ = reg("charcoal", new Item(new Item.Properties())); // CHARCOAL
	public static final Item f_42398_ = reg("stick", new Item(new Item.Properties())); // STICK
	public static final Item f_42585_ = reg("blaze_rod", new Item(new Item.Properties())); // BLAZE_ROD

	static {
		// the item forms of the blocks that the jobs break
		for (net.minecraft.world.level.block.Block b : new net.minecraft.world.level.block.Block[] { net.minecraft.world.level.block.Blocks.f_49999_, net.minecraft.world.level.block.Blocks.f_49996_ })
			reg(ForgeRegistries.BLOCKS.getKey(b).m_135815_(), new BlockItem(b, new Item.Properties()));
	}

	public static Item reg(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}

	static { // the banner the flag export is tried with
		reg("white_banner", new BannerItem(DyeColor.WHITE, new Item.Properties().m_41487_(16)));
	}
	public static final Item f_42614_ = reg("writable_book", new Item(new Item.Properties().m_41487_(1))); // WRITABLE_BOOK
	public static final Item f_42615_ = reg("written_book", new Item(new Item.Properties().m_41487_(16))); // WRITTEN_BOOK
	public static final Item f_42523_ = reg("fishing_rod", new FishingRodItem(new Item.Properties().m_41503_(64))); // FISHING_ROD
	public static final Item f_42526_ = reg("cod", new Item(new Item.Properties())); // COD
}
