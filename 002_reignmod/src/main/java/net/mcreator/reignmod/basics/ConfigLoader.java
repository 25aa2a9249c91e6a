/*
 * Declares the mod's switchable rules under the [Settings] section of reign_mod_settings.toml and
 * exposes each rule through a static getter. The static block builds all five boolean values and
 * then the spec that ReignModMod registers. Each getter reads the config value when called.
 */
package net.mcreator.reignmod.basics;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigLoader {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Defaults: ender-pearl cancelling and surnames start on (true); the other three switches
     * start off (false).
     */
    private static final ForgeConfigSpec.BooleanValue LICENSE_LVL_LOSS_DISABLE;
    private static final ForgeConfigSpec.BooleanValue SMITH_CRAFT_BREAKING_DISABLED;
    private static final ForgeConfigSpec.BooleanValue ENDER_PEARL_PRIVATE_DISABLED;
    private static final ForgeConfigSpec.BooleanValue DOMAIN_TREASURY_CONSUMPTION_DISABLED;
    private static final ForgeConfigSpec.BooleanValue PLAYER_SURNAME_ENABLED;

    static {
        // The keys defined between push and pop are written under the "Settings" section of the
        // file.
        BUILDER.push("Settings");
        LICENSE_LVL_LOSS_DISABLE = BUILDER.comment("Licence levels are never lost on death").define("license_lvl_loss_disable", false);
        SMITH_CRAFT_BREAKING_DISABLED = BUILDER.comment("A smith's crafted tools and armour are never damaged").define("smith_craft_breaking_disabled", false);
        ENDER_PEARL_PRIVATE_DISABLED = BUILDER.comment("Ender pearls thrown on a foreign house or domain claim are cancelled").define("ender_pearl_private_disabled", true);
        DOMAIN_TREASURY_CONSUMPTION_DISABLED = BUILDER.comment("Domain treasuries are not charged for expenses").define("domain_treasury_consumption_disabled", false);
        PLAYER_SURNAME_ENABLED = BUILDER.comment("Players may take a surname").define("player_surname_enabled", true);
        BUILDER.pop();
        // The spec must be built after every define, since values defined after build would not be
        // part of it.
        SPEC = BUILDER.build();
    }

    public static boolean isLicenseLvlLossDisable() {
        return LICENSE_LVL_LOSS_DISABLE.get();
    }

    public static boolean isSmithCraftBreakingDisabled() {
        return SMITH_CRAFT_BREAKING_DISABLED.get();
    }

    public static boolean isEnderPearlPrivateDisabled() {
        return ENDER_PEARL_PRIVATE_DISABLED.get();
    }

    public static boolean isDomainTreasuryConsumptionDisabled() {
        return DOMAIN_TREASURY_CONSUMPTION_DISABLED.get();
    }

    public static boolean isPlayerSurnameEnabled() {
        return PLAYER_SURNAME_ENABLED.get();
    }
}
