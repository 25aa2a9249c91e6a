// Stand-in for Minecraft: the vanilla items the mod or the host names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers each vanilla item it names in the Forge item registry as the class loads, in the
 * textual order of its fields and static blocks. Several items that Minecraft gives their own
 * class are plain Item objects here, so they have no special use. These include the milk bucket,
 * the books, cake, carrot and experience bottle.
 */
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
	public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(1.2f)
			.m_38762_(new MobEffectInstance(MobEffects.f_19605_, 100, 1), 1).m_38762_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0), 1).m_38765_().m_38767_()))); // GOLDEN_APPLE
	/**
	 * There is no food here, so it cannot be eaten; in Minecraft it is a food item that gives
	 * several effects.
	 */
	public static final Item f_42437_ = reg("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC))); // ENCHANTED_GOLDEN_APPLE
	public static final Item f_42690_ = reg("enchanted_book", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON))); // ENCHANTED_BOOK
	public static final Item f_42517_ = reg("book", new Item(new Item.Properties())); // BOOK
	public static final Item f_42522_ = reg("compass", new CompassItem(new Item.Properties())); // COMPASS
	public static final Item f_42414_ = reg("charcoal", new Item(new Item.Properties())); // CHARCOAL
	public static final Item f_42398_ = reg("stick", new Item(new Item.Properties())); // STICK
	public static final Item f_42585_ = reg("blaze_rod", new Item(new Item.Properties())); // BLAZE_ROD

	static {
		// the item forms of the blocks that the jobs break
		for (net.minecraft.world.level.block.Block b : new net.minecraft.world.level.block.Block[] { net.minecraft.world.level.block.Blocks.f_49999_, net.minecraft.world.level.block.Blocks.f_49996_, net.minecraft.world.level.block.Blocks.f_50722_ })
			reg(ForgeRegistries.BLOCKS.getKey(b).m_135815_(), new BlockItem(b, new Item.Properties()));
	}

	public static Item reg(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}

	static { // the banners the flag export is tried with and the new kingdom's colours (black below)
		for (net.minecraft.world.level.block.Block b : new net.minecraft.world.level.block.Block[] { net.minecraft.world.level.block.Blocks.f_50414_, net.minecraft.world.level.block.Blocks.f_50415_,
				net.minecraft.world.level.block.Blocks.f_50418_, net.minecraft.world.level.block.Blocks.f_50419_, net.minecraft.world.level.block.Blocks.f_50420_, net.minecraft.world.level.block.Blocks.f_50423_,
				net.minecraft.world.level.block.Blocks.f_50424_, net.minecraft.world.level.block.Blocks.f_50425_, net.minecraft.world.level.block.Blocks.f_50426_, net.minecraft.world.level.block.Blocks.f_50427_,
				net.minecraft.world.level.block.Blocks.f_50428_ })
			reg(ForgeRegistries.BLOCKS.getKey(b).m_135815_(), new BannerItem(b, new Item.Properties().m_41487_(16)));
	}
	public static final Item f_42614_ = reg("writable_book", new Item(new Item.Properties().m_41487_(1))); // WRITABLE_BOOK
	public static final Item f_42615_ = reg("written_book", new Item(new Item.Properties().m_41487_(16))); // WRITTEN_BOOK
	public static final Item f_42523_ = reg("fishing_rod", new FishingRodItem(new Item.Properties().m_41503_(64))); // FISHING_ROD
	public static final Item f_42526_ = reg("cod", new Item(new Item.Properties())); // COD
	public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1))); // POTION
	public static final Item f_42422_ = reg("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, 1, -2.8f, new Item.Properties())); // WOODEN_PICKAXE
	public static final Item f_42425_ = reg("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4f, new Item.Properties())); // STONE_SWORD
	public static final Item f_42426_ = reg("stone_shovel", new ShovelItem(Tiers.STONE, 1.5f, -3, new Item.Properties())); // STONE_SHOVEL
	public static final Item f_42427_ = reg("stone_pickaxe", new PickaxeItem(Tiers.STONE, 1, -2.8f, new Item.Properties())); // STONE_PICKAXE
	public static final Item f_42429_ = reg("stone_hoe", new HoeItem(Tiers.STONE, -1, -2, new Item.Properties())); // STONE_HOE
	public static final Item f_42384_ = reg("iron_shovel", new ShovelItem(Tiers.IRON, 1.5f, -3, new Item.Properties())); // IRON_SHOVEL
	public static final Item f_42387_ = reg("iron_hoe", new HoeItem(Tiers.IRON, -2, -1, new Item.Properties())); // IRON_HOE
	public static final Item f_42502_ = reg("cake", new Item(new Item.Properties().m_41487_(1))); // CAKE
	public static final Item f_42516_ = reg("paper", new Item(new Item.Properties())); // PAPER
	public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties())); // IRON_INGOT
	/**
	 * A plain Item with no armour value, unlike Minecraft's iron chestplate; the iron helmet,
	 * leggings and boots below are the same.
	 */
	public static final Item f_42469_ = reg("iron_chestplate", new Item(new Item.Properties().m_41487_(1))); // IRON_CHESTPLATE
	public static final Item f_42619_ = reg("carrot", new Item(new Item.Properties())); // CARROT
	public static final Item f_42454_ = reg("leather", new Item(new Item.Properties())); // LEATHER
	public static final Item f_42612_ = reg("experience_bottle", new Item(new Item.Properties())); // EXPERIENCE_BOTTLE
	public static final Item f_42415_ = reg("diamond", new Item(new Item.Properties())); // DIAMOND
	public static final Item f_42616_ = reg("emerald", new Item(new Item.Properties())); // EMERALD
	public static final Item f_42714_ = reg("phantom_membrane", new Item(new Item.Properties())); // PHANTOM_MEMBRANE

	static { // named only by id: the market's other goods (MarketManager; tools and armour do not stack) and a slab (#minecraft:slabs)
		// These are plain Items with no food, placement or tool use, unlike in Minecraft: the
		// foods cannot be eaten, and the logs, hay_block, cobblestone, sand, wool, clay and slab
		// are not block items.
		for (String id : ("spruce_log birch_log acacia_log dark_oak_log jungle_log mangrove_log cherry_log coal raw_copper raw_iron raw_gold lapis_lazuli redstone netherite_scrap"
				+ " copper_ingot gold_ingot netherite_ingot bread baked_potato pumpkin_pie cooked_beef cooked_porkchop cooked_chicken cooked_cod hay_block honey_bottle"
				+ " cobblestone sand white_wool clay arrow gunpowder string slime_ball feather glowstone_dust oak_slab").split(" "))
			reg(id, new Item(new Item.Properties()));
		// Only the stack size of 1 is set; Minecraft's shield, shears and bow have their own
		// classes and also have durability.
		for (String id : "iron_helmet iron_leggings iron_boots shield shears bow".split(" "))
			reg(id, new Item(new Item.Properties().m_41487_(1)));
	}

	public static final Item f_42389_ = reg("diamond_shovel", new ShovelItem(Tiers.DIAMOND, 1.5f, -3, new Item.Properties())); // DIAMOND_SHOVEL
	public static final Item f_42390_ = reg("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8f, new Item.Properties())); // DIAMOND_PICKAXE
	public static final Item f_42391_ = reg("diamond_axe", new AxeItem(Tiers.DIAMOND, 5, -3, new Item.Properties())); // DIAMOND_AXE
	public static final Item f_42499_ = reg("bone_meal", new BoneMealItem(new Item.Properties())); // BONE_MEAL
	public static final Item f_42404_ = reg("wheat_seeds", new Item(new Item.Properties())); // WHEAT_SEEDS
	public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties())); // WHEAT
	public static final Item f_42728_ = reg("black_banner", new BannerItem(net.minecraft.world.level.block.Blocks.f_50429_, new Item.Properties().m_41487_(16))); // BLACK_BANNER
}
