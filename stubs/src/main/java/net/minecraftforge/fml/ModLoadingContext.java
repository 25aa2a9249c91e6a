// Stand-in for Forge: ModLoadingContext, where the loading mod registers its configs.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private static final List<ModConfig> CONFIGS = new ArrayList<>();
    private static String activeModId = "reign_mod";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Host hook: the mod id used for default config file names. */
    public static void setActiveModId(String modId) {
        activeModId = modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        registerConfig(type, spec, activeModId + "-" + type.extension() + ".toml");
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        CONFIGS.add(new ModConfig(type, spec, fileName));
    }

    /** Host hook: loads every registered config from runDir/config/<fileName> (defaults, written out, when absent). */
    public static void loadConfigs(Path runDir) {
        for (ModConfig config : CONFIGS) config.getSpec().load(runDir.resolve("config").resolve(config.getFileName()));
    }
}
