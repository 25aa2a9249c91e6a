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

	public static final Item f_42398_ = reg("stick", new Item(new Item.Properties())); // STICK
	public static final Item f_42516_ = reg("paper", new Item(new Item.Properties())); // PAPER
	public static final Item f_42414_ = reg("charcoal", new Item(new Item.Properties())); // CHARCOAL
	public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties())); // IRON_INGOT
	public static final Item f_42469_ = reg("iron_chestplate", new Item(new Item.Properties().m_41487_(1))); // IRON_CHESTPLATE
	public static final Item f_42619_ = reg("carrot", new Item(new Item.Properties())); // CARROT
	public static final Item f_42454_ = reg("leather", new Item(new Item.Properties())); // LEATHER
	public static final Item f_42612_ = reg("experience_bottle", new Item(new Item.Properties())); // EXPERIENCE_BOTTLE
	public static final Item f_42415_ = reg("diamond", new Item(new Item.Properties())); // DIAMOND
	public static final Item f_42616_ = reg("emerald", new Item(new Item.Properties())); // EMERALD
	public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties())); // GOLDEN_APPLE
	public static final Item f_42714_ = reg("phantom_membrane", new Item(new Item.Properties())); // PHANTOM_MEMBRANE

	static { // named only by id: the market's goods (MarketManager; tools and armour do not stack) and a slab (#minecraft:slabs)
		for (String id : ("oak_log spruce_log birch_log acacia_log dark_oak_log jungle_log mangrove_log cherry_log coal raw_copper raw_iron raw_gold lapis_lazuli redstone netherite_scrap"
				+ " copper_ingot gold_ingot netherite_ingot bread baked_potato pumpkin_pie cooked_beef cooked_porkchop cooked_chicken cooked_cod hay_block honey_bottle"
				+ " cobblestone sand white_wool clay arrow gunpowder string slime_ball feather glowstone_dust blaze_rod oak_slab").split(" "))
			reg(id, new Item(new Item.Properties()));
		for (String id : ("iron_sword iron_axe iron_shovel iron_helmet iron_leggings iron_boots diamond_sword diamond_pickaxe diamond_axe diamond_shovel"
				+ " diamond_helmet diamond_chestplate diamond_leggings diamond_boots shield shears bow").split(" "))
			reg(id, new Item(new Item.Properties().m_41487_(1)));
	}
}
