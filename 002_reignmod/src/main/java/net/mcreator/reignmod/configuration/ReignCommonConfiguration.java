/*
 * Builds the common ForgeConfigSpec with two sections, Religion SQL and Caravan, in a static block
 * that defines every value and then builds SPEC. Each public field is a handle whose current value
 * comes from the loaded config file; the strings given to comment appear in that file above their
 * keys.
 */
package net.mcreator.reignmod.configuration;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ReignCommonConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    //Religion SQL
    public static final ForgeConfigSpec.BooleanValue RELIGION_SQL_SYNC_ENABLED;
    public static final ForgeConfigSpec.ConfigValue<String> RELIGION_SQL_JDBC_URL;
    public static final ForgeConfigSpec.ConfigValue<String> RELIGION_SQL_USERNAME;
    public static final ForgeConfigSpec.ConfigValue<String> RELIGION_SQL_PASSWORD;
    public static final ForgeConfigSpec.ConfigValue<String> RELIGION_SQL_SERVER_ID;
    public static final ForgeConfigSpec.ConfigValue<String> RELIGION_SQL_SERVER_NAME;
    public static final ForgeConfigSpec.IntValue RELIGION_SQL_STALE_HOURS;

    //Caravan
    public static final ForgeConfigSpec.BooleanValue CARAVAN_ENABLED;
    public static final ForgeConfigSpec.IntValue CARAVAN_CLAIM_HOURS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CARAVAN_ALLOWED_NAMESPACES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CARAVAN_ROUTES;

    static {
        // push and pop bracket each section, so each key lives under its section's name and the
        // Caravan key enabled cannot clash with a key in another section.
        BUILDER.push("Religion SQL");
        RELIGION_SQL_SYNC_ENABLED = BUILDER.comment("Share religions, leaders and elections with other servers through a MySQL/MariaDB database").define("sync_enabled", false);
        RELIGION_SQL_JDBC_URL = BUILDER.comment("For example jdbc:mysql://localhost:3306/reign").define("jdbc_url", "");
        RELIGION_SQL_USERNAME = BUILDER.define("username", "");
        RELIGION_SQL_PASSWORD = BUILDER.define("password", "");
        RELIGION_SQL_SERVER_ID = BUILDER.comment("Unique id of this server in the database").define("server_id", "server");
        RELIGION_SQL_SERVER_NAME = BUILDER.comment("Name shown to players; the server id when blank").define("server_name", "");
        // Accepts 1 to 8760 hours, at most 365 × 24.
        RELIGION_SQL_STALE_HOURS = BUILDER.comment("Rows of servers silent for longer than this are ignored").defineInRange("stale_hours", 6, 1, 8760);
        BUILDER.pop();

        BUILDER.push("Caravan");
        CARAVAN_ENABLED = BUILDER.comment("Caravans between servers (needs the religion SQL sync)").define("enabled", true);
        CARAVAN_CLAIM_HOURS = BUILDER.comment("Hours an arrived or returned shipment waits to be claimed").defineInRange("claim_hours", 72, 1, 8760);
        // Each element is only checked to be a String; nothing here checks the namespaces against
        // loaded mods.
        CARAVAN_ALLOWED_NAMESPACES = BUILDER.comment("Item namespaces a caravan may carry").defineList("allowed_namespaces", List.of("minecraft", "reign_mod"), o -> o instanceof String);
        // The validator checks only that each entry is a String, not the source,target,hours
        // layout; the path is given as a one-element list, and an empty list is allowed.
        CARAVAN_ROUTES = BUILDER.comment("Routes as \"source_server_id,target_server_id,hours\"").defineListAllowEmpty(List.of("routes"), List.of(), o -> o instanceof String);
        BUILDER.pop();

        // Built after every define, so each value above belongs to SPEC; a define placed after
        // this line would not.
        SPEC = BUILDER.build();
    }
}
