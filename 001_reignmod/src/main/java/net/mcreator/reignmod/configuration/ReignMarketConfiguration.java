/*
 * Declares the mod's market settings as a Forge configuration: one static block registers, for
 * each item, a named numeric entry with a default. Entries are grouped into sections (Logs, Fuel,
 * Ores, Ingots, Tools, Food, Blocks, Other, Base amount), and each section except the last begins
 * with a price-coefficient entry. The shared BUILDER collects every entry in call order, then
 * produces SPEC. The public fields are the handles through which other code reads the current
 * values once Forge has loaded the file that SPEC describes.
 */
package net.mcreator.reignmod.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static state, so it needs no instance. Every field below is assigned exactly once,
 * inside the static block, which is why they can all be final.
 */
public class ReignMarketConfiguration {
    /**
     * Must be declared before the static block. Static initializers run in textual order, so the
     * block relies on BUILDER already existing when it calls push and define.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned last, from BUILDER.build(), after every define call. An entry defined after build()
     * would not be part of this spec.
     */
    public static final ForgeConfigSpec SPEC;

    //Logs
    public static final ForgeConfigSpec.ConfigValue<Double> LOGS_MULTIPLIER;
    /**
     * Each item field is a handle, not a number: get() returns the value currently loaded from the
     * file, or the default when the file lacks the key.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> OAK_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> SPRUCE_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> BIRCH_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> ACACIA_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> DARK_OAK_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> JUNGLE_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> MANGROVE_LOG;
    public static final ForgeConfigSpec.ConfigValue<Double> CHERRY_LOG;

    //Fuel
    public static final ForgeConfigSpec.ConfigValue<Double> FUEL_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<Double> COAL;
    public static final ForgeConfigSpec.ConfigValue<Double> CHARCOAL;

    //Ores
    public static final ForgeConfigSpec.ConfigValue<Double> ORES_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<Double> RAW_COPPER;
    public static final ForgeConfigSpec.ConfigValue<Double> RAW_IRON;
    public static final ForgeConfigSpec.ConfigValue<Double> RAW_GOLD;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND;
    public static final ForgeConfigSpec.ConfigValue<Double> LAPIS_LAZULI;
    /**
     * The field name and the file key differ: this handle reads the key "redstone_dust". Code uses
     * the field, while the file uses the key, so renaming either side alone does not keep them
     * matched.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> REDSTONE;
    public static final ForgeConfigSpec.ConfigValue<Double> EMERALD;
    public static final ForgeConfigSpec.ConfigValue<Double> NETHERITE_SCRAP;

    //Ingots
    public static final ForgeConfigSpec.ConfigValue<Double> INGOTS_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<Double> COPPER_INGOT;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_INGOT;
    public static final ForgeConfigSpec.ConfigValue<Double> GOLD_INGOT;
    public static final ForgeConfigSpec.ConfigValue<Double> NETHERITE_INGOT;

    //Tools
    public static final ForgeConfigSpec.ConfigValue<Double> TOOLS_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_SWORD;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_PICKAXE;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_AXE;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_SHOVEL;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_HELMET;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_CHESTPLATE;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_LEGGINGS;
    public static final ForgeConfigSpec.ConfigValue<Double> IRON_BOOTS;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_SWORD;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_PICKAXE;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_AXE;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_SHOVEL;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_HELMET;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_CHESTPLATE;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_LEGGINGS;
    public static final ForgeConfigSpec.ConfigValue<Double> DIAMOND_BOOTS;
    public static final ForgeConfigSpec.ConfigValue<Double> SHIELD;
    public static final ForgeConfigSpec.ConfigValue<Double> SHEARS;
    public static final ForgeConfigSpec.ConfigValue<Double> BOW;

    //Food
    public static final ForgeConfigSpec.ConfigValue<Double> FOOD_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<Double> BREAD;
    public static final ForgeConfigSpec.ConfigValue<Double> BAKED_POTATO;
    public static final ForgeConfigSpec.ConfigValue<Double> PUMPKIN_PIE;
    public static final ForgeConfigSpec.ConfigValue<Double> CARROT;
    public static final ForgeConfigSpec.ConfigValue<Double> COOKED_BEEF;
    public static final ForgeConfigSpec.ConfigValue<Double> COOKED_PORKCHOP;
    public static final ForgeConfigSpec.ConfigValue<Double> COOKED_CHICKEN;
    public static final ForgeConfigSpec.ConfigValue<Double> COOKED_COD;
    public static final ForgeConfigSpec.ConfigValue<Double> HAY_BLOCK;
    public static final ForgeConfigSpec.ConfigValue<Double> HONEY_BOTTLE;

    //Blocks
    public static final ForgeConfigSpec.ConfigValue<Double> BLOCKS_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<Double> COBBLESTONE;
    public static final ForgeConfigSpec.ConfigValue<Double> SAND;
    /**
     * Bound to the file key "wool", not "white_wool".
     */
    public static final ForgeConfigSpec.ConfigValue<Double> WHITE_WOOL;
    public static final ForgeConfigSpec.ConfigValue<Double> CLAY;

    //Other
    public static final ForgeConfigSpec.ConfigValue<Double> GLASS_BOTTLE;
    public static final ForgeConfigSpec.ConfigValue<Double> ARROW;
    public static final ForgeConfigSpec.ConfigValue<Double> EXPERIENCE_BOTTLE;
    public static final ForgeConfigSpec.ConfigValue<Double> GUNPOWDER;
    public static final ForgeConfigSpec.ConfigValue<Double> BONE;
    public static final ForgeConfigSpec.ConfigValue<Double> STRING;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIME_BALL;
    public static final ForgeConfigSpec.ConfigValue<Double> PAPER;
    public static final ForgeConfigSpec.ConfigValue<Double> FEATHER;
    public static final ForgeConfigSpec.ConfigValue<Double> GLOWSTONE_DUST;
    public static final ForgeConfigSpec.ConfigValue<Double> ENDER_PEARL;
    public static final ForgeConfigSpec.ConfigValue<Double> LEATHER;
    public static final ForgeConfigSpec.ConfigValue<Double> BLAZE_ROD;
    /**
     * Unlike the other multipliers, this one is defined after its section's items. It still lives
     * in the "Other" section, only its position among the definitions differs.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> OTHER_MULTIPLIER;

    //Base amount
    public static final ForgeConfigSpec.ConfigValue<Double> TOOLS_MAX_AMOUNT;
    public static final ForgeConfigSpec.ConfigValue<Double> GOODS_MAX_AMOUNT;


    static {
        // push opens a section, so the keys below resolve under the path "Logs". For example,
        // OAK_LOG is stored as oak_log inside the Logs section.
        BUILDER.push("Logs");
        // comment() attaches its text only to the next define call, so here it documents
        // logs_multiplier and none of the log entries. The bracketed range is descriptive text
        // written into the file. The default 1.0, being a Double, fixes the entry's type as
        // Double.
        LOGS_MULTIPLIER = BUILDER.comment("price coefficient for logs [0.5 - 2.0]").define("logs_multiplier", 1.0);
        // define with a plain default gives the entry no validator beyond its type. Every log
        // defaults to 4.0, so they are all priced the same until the file changes them.
        OAK_LOG = BUILDER.define("oak_log", 4.0);
        SPRUCE_LOG = BUILDER.define("spruce_log", 4.0);
        BIRCH_LOG = BUILDER.define("birch_log", 4.0);
        ACACIA_LOG = BUILDER.define("acacia_log", 4.0);
        DARK_OAK_LOG = BUILDER.define("dark_oak_log", 4.0);
        JUNGLE_LOG = BUILDER.define("jungle_log", 4.0);
        MANGROVE_LOG = BUILDER.define("mangrove_log", 4.0);
        CHERRY_LOG = BUILDER.define("cherry_log", 4.0);
        // Closes "Logs" so that "Fuel" becomes a sibling section and not a child of it.
        BUILDER.pop();

        BUILDER.push("Fuel");
        FUEL_MULTIPLIER = BUILDER.comment("price coefficient for coal [0.5 - 2.0]").define("fuel_multiplier", 1.0);
        COAL = BUILDER.define("coal", 4.0);
        CHARCOAL = BUILDER.define("charcoal", 4.0);
        BUILDER.pop();

        BUILDER.push("Ores");
        ORES_MULTIPLIER = BUILDER.comment("price coefficient for ores [0.5 - 2.0]").define("ores_multiplier", 1.0);
        RAW_COPPER = BUILDER.define("raw_copper", 4.0);
        RAW_IRON = BUILDER.define("raw_iron", 4.0);
        RAW_GOLD = BUILDER.define("raw_gold", 4.0);
        // Among the ores, only diamond, emerald, and netherite_scrap have defaults above 4.0
        // (32.0, 48.0, and 240.0).
        DIAMOND = BUILDER.define("diamond", 32.0);
        LAPIS_LAZULI = BUILDER.define("lapis_lazuli", 4.0);
        REDSTONE = BUILDER.define("redstone_dust", 4.0);
        EMERALD = BUILDER.define("emerald", 48.0);
        NETHERITE_SCRAP = BUILDER.define("netherite_scrap", 240.0);
        BUILDER.pop();

        BUILDER.push("Ingots");
        INGOTS_MULTIPLIER = BUILDER.comment("price coefficient for ingots [0.5 - 2.0]").define("ingots_multiplier", 1.0);
        COPPER_INGOT = BUILDER.define("copper_ingot", 4.0);
        IRON_INGOT = BUILDER.define("iron_ingot", 6.0);
        GOLD_INGOT = BUILDER.define("gold_ingot", 6.0);
        // The largest default in this class, 1024.0.
        NETHERITE_INGOT = BUILDER.define("netherite_ingot", 1024.0);
        BUILDER.pop();

        BUILDER.push("Tools");
        // Applies to the whole Tools section, including the shield, shears, and bow entries that
        // are neither iron nor diamond gear.
        TOOLS_MULTIPLIER = BUILDER.comment("price coefficient for tools [0.5 - 2.0]").define("tools_multiplier", 1.0);
        IRON_SWORD = BUILDER.define("iron_sword", 10.0);
        IRON_PICKAXE = BUILDER.define("iron_pickaxe", 14.0);
        IRON_AXE = BUILDER.define("iron_axe", 14.0);
        IRON_SHOVEL = BUILDER.define("iron_shovel", 6.0);
        IRON_HELMET = BUILDER.define("iron_helmet", 24.0);
        IRON_CHESTPLATE = BUILDER.define("iron_chestplate", 40.0);
        IRON_LEGGINGS = BUILDER.define("iron_leggings", 32.0);
        IRON_BOOTS = BUILDER.define("iron_boots", 20.0);
        DIAMOND_SWORD = BUILDER.define("diamond_sword", 72.0);
        DIAMOND_PICKAXE = BUILDER.define("diamond_pickaxe", 104.0);
        DIAMOND_AXE = BUILDER.define("diamond_axe", 104.0);
        DIAMOND_SHOVEL = BUILDER.define("diamond_shovel", 40.0);
        DIAMOND_HELMET = BUILDER.define("diamond_helmet", 172.0);
        // Diamond gear defaults rise with the piece: shovel 40, sword 72, pickaxe and axe 104,
        // boots 140, helmet 172, leggings 236, chestplate 300.
        DIAMOND_CHESTPLATE = BUILDER.define("diamond_chestplate", 300.0);
        DIAMOND_LEGGINGS = BUILDER.define("diamond_leggings", 236.0);
        DIAMOND_BOOTS = BUILDER.define("diamond_boots", 140.0);
        SHIELD = BUILDER.define("shield", 10.0);
        SHEARS = BUILDER.define("shears", 10.0);
        BOW = BUILDER.define("bow", 16.0);
        BUILDER.pop();

        BUILDER.push("Food");
        FOOD_MULTIPLIER = BUILDER.comment("price coefficient for foods [0.5 - 2.0]").define("food_multiplier", 1.0);
        BREAD = BUILDER.define("bread", 4.0);
        BAKED_POTATO = BUILDER.define("baked_potato", 4.0);
        PUMPKIN_PIE = BUILDER.define("pumpkin_pie", 4.0);
        CARROT = BUILDER.define("carrot", 4.0);
        COOKED_BEEF = BUILDER.define("cooked_beef", 4.0);
        COOKED_PORKCHOP = BUILDER.define("cooked_porkchop", 4.0);
        COOKED_CHICKEN = BUILDER.define("cooked_chicken", 4.0);
        COOKED_COD = BUILDER.define("cooked_cod", 4.0);
        // Hay block and honey bottle are the only food entries not at 4.0 (10.0 and 8.0).
        HAY_BLOCK = BUILDER.define("hay_block", 10.0);
        HONEY_BOTTLE = BUILDER.define("honey_bottle", 8.0);
        BUILDER.pop();

        BUILDER.push("Blocks");
        BLOCKS_MULTIPLIER = BUILDER.comment("price coefficient for blocks [0.5 - 2.0]").define("blocks_multiplier", 1.0);
        COBBLESTONE = BUILDER.define("cobblestone", 4.0);
        SAND = BUILDER.define("sand", 4.0);
        // A key change here would leave an existing file's value under the old key unread, and the
        // default would be used for the new one.
        WHITE_WOOL = BUILDER.define("wool", 4.0);
        CLAY = BUILDER.define("clay", 4.0);
        BUILDER.pop();

        BUILDER.push("Other");
        GLASS_BOTTLE = BUILDER.define("glass_bottle", 4.0);
        ARROW = BUILDER.define("arrow", 4.0);
        EXPERIENCE_BOTTLE = BUILDER.define("experience_bottle", 6.0);
        GUNPOWDER = BUILDER.define("gunpowder", 6.0);
        BONE = BUILDER.define("bone", 4.0);
        STRING = BUILDER.define("string", 4.0);
        SLIME_BALL = BUILDER.define("slime_ball", 4.0);
        PAPER = BUILDER.define("paper", 4.0);
        FEATHER = BUILDER.define("feather", 4.0);
        GLOWSTONE_DUST = BUILDER.define("glowstone_dust", 4.0);
        ENDER_PEARL = BUILDER.define("ender_pearl", 20.0);
        LEATHER = BUILDER.define("leather", 4.0);
        BLAZE_ROD = BUILDER.define("blaze_rod", 16.0);
        // The only comment() call in the Other section, so it documents other_multiplier and none
        // of the item entries above it.
        OTHER_MULTIPLIER = BUILDER.comment("price coefficient for other [0.5 - 2.0]").define("other_multiplier", 1.0);
        BUILDER.pop();

        // The section name contains a space, and it is used as written for the path in the file.
        BUILDER.push("Base amount");
        // Default 8.0 under the key tools_base_amount.
        TOOLS_MAX_AMOUNT = BUILDER.comment("The base number of instruments on the market").define("tools_base_amount", 8.0);
        // Default 640.0 under the key goods_base_amount, eighty times the tools default of 8.0.
        GOODS_MAX_AMOUNT = BUILDER.comment("The base number of goods on the market").define("goods_base_amount", 640.0);
        BUILDER.pop();

        // Freezes the definitions into SPEC. From here on BUILDER is no longer used in this class,
        // and the handles assigned above are bound to this spec's entries.
        SPEC = BUILDER.build();
    }
}
