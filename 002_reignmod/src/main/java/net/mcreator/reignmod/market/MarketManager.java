/*
 * Builds, on first use, a fixed list of vanilla items, each paired with its configured price and
 * its section's multiplier. Price and demand queries are answered from that list. The list order
 * is the order the sections are written in goods(), so moving an entry moves its slot in getGoods.
 * Prices and multipliers are read from the config at each query, so changed settings apply without
 * rebuilding the list.
 */
package net.mcreator.reignmod.market;

import java.util.ArrayList;
import java.util.List;

import static net.mcreator.reignmod.configuration.ReignMarketConfiguration.*;

import net.mcreator.reignmod.licenses.LicenceType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The market's goods, in the order and with the prices of ReignMarketConfiguration: one item's price
 * in copper is its configured price times its section's coefficient.
 */
public class MarketManager {
	/**
	 * Holds the config values themselves, not their numbers, so get() returns the current setting.
	 */
	private record Goods(Item item, ConfigValue<Double> price, ConfigValue<Double> coefficient) {
	}

	/**
	 * Null until the first call to goods() fills it.
	 */
	private static List<Goods> goods;

	/**
	 * Built once; every later call returns the same list.
	 */
	private static List<Goods> goods() {
		if (goods == null) {
			goods = new ArrayList<>();
			section(LOGS_MULTIPLIER, "oak_log", OAK_LOG, "spruce_log", SPRUCE_LOG, "birch_log", BIRCH_LOG, "acacia_log", ACACIA_LOG, "dark_oak_log", DARK_OAK_LOG,
					"jungle_log", JUNGLE_LOG, "mangrove_log", MANGROVE_LOG, "cherry_log", CHERRY_LOG);
			section(FUEL_MULTIPLIER, "coal", COAL, "charcoal", CHARCOAL);
			section(ORES_MULTIPLIER, "raw_copper", RAW_COPPER, "raw_iron", RAW_IRON, "raw_gold", RAW_GOLD, "diamond", DIAMOND, "lapis_lazuli", LAPIS_LAZULI,
					"redstone", REDSTONE, "emerald", EMERALD, "netherite_scrap", NETHERITE_SCRAP);
			section(INGOTS_MULTIPLIER, "copper_ingot", COPPER_INGOT, "iron_ingot", IRON_INGOT, "gold_ingot", GOLD_INGOT, "netherite_ingot", NETHERITE_INGOT);
			section(TOOLS_MULTIPLIER, "iron_sword", IRON_SWORD, "iron_pickaxe", IRON_PICKAXE, "iron_axe", IRON_AXE, "iron_shovel", IRON_SHOVEL, "iron_helmet", IRON_HELMET,
					"iron_chestplate", IRON_CHESTPLATE, "iron_leggings", IRON_LEGGINGS, "iron_boots", IRON_BOOTS, "diamond_sword", DIAMOND_SWORD, "diamond_pickaxe", DIAMOND_PICKAXE,
					"diamond_axe", DIAMOND_AXE, "diamond_shovel", DIAMOND_SHOVEL, "diamond_helmet", DIAMOND_HELMET, "diamond_chestplate", DIAMOND_CHESTPLATE,
					"diamond_leggings", DIAMOND_LEGGINGS, "diamond_boots", DIAMOND_BOOTS, "shield", SHIELD, "shears", SHEARS, "bow", BOW);
			section(FOOD_MULTIPLIER, "bread", BREAD, "baked_potato", BAKED_POTATO, "pumpkin_pie", PUMPKIN_PIE, "carrot", CARROT, "cooked_beef", COOKED_BEEF,
					"cooked_porkchop", COOKED_PORKCHOP, "cooked_chicken", COOKED_CHICKEN, "cooked_cod", COOKED_COD, "hay_block", HAY_BLOCK, "honey_bottle", HONEY_BOTTLE);
			section(BLOCKS_MULTIPLIER, "cobblestone", COBBLESTONE, "sand", SAND, "white_wool", WHITE_WOOL, "clay", CLAY);
			section(OTHER_MULTIPLIER, "glass_bottle", GLASS_BOTTLE, "arrow", ARROW, "experience_bottle", EXPERIENCE_BOTTLE, "gunpowder", GUNPOWDER, "bone", BONE,
					"string", STRING, "slime_ball", SLIME_BALL, "paper", PAPER, "feather", FEATHER, "glowstone_dust", GLOWSTONE_DUST, "ender_pearl", ENDER_PEARL,
					"leather", LEATHER, "blaze_rod", BLAZE_ROD);
		}
		return goods;
	}

	/**
	 * entries must alternate an item path and its price ConfigValue. The paths have no namespace,
	 * so they resolve in the minecraft one. An odd count throws on the missing price, and a wrong
	 * type fails the casts.
	 */
	@SuppressWarnings("unchecked")
	private static void section(ConfigValue<Double> coefficient, Object... entries) {
		for (int i = 0; i < entries.length; i += 2)
			goods.add(new Goods(ForgeRegistries.ITEMS.getValue(new ResourceLocation((String) entries[i])), (ConfigValue<Double>) entries[i + 1], coefficient));
	}

	/** The 68 goods, one for each of the market window's first slots. */
	public static List<Item> getGoods() {
		// The returned list is unmodifiable and in build order.
		return goods().stream().map(Goods::item).toList();
	}

	/** One item's price in copper coins, rounded; 0 for what the market does not trade. */
	public static double getPrice(Item item) {
		// Linear scan by item identity. Example: price 10.0 with coefficient 1.25 gives 12.5,
		// which Math.round turns into 13.
		for (Goods g : goods())
			if (g.item() == item)
				return Math.round(g.price().get() * g.coefficient().get());
		return 0;
	}

	/** How much the market wants the goods of a trade: the coefficient of their section. */
	public static double getJobDemand(LicenceType licence) {
		// The switch expression covers every LicenceType, so adding a type without a case fails to
		// compile. Smiths map to the tools section and cowboys to the other-goods section.
		return switch (licence) {
			case WOODCUTTER -> LOGS_MULTIPLIER.get();
			case MINER -> ORES_MULTIPLIER.get();
			case SMITH -> TOOLS_MULTIPLIER.get();
			case FARMER -> FOOD_MULTIPLIER.get();
			case COWBOY -> OTHER_MULTIPLIER.get();
		};
	}
}
