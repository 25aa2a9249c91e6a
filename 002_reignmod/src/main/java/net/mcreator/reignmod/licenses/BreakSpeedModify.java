/*
 * Slows block breaking for players who lack licenses or levels stored in the mod's
 * player-variables capability. Forge calls onBreakSpeed while a block is being mined, and each
 * matching check divides the current new speed. Because the checks stack, a block that matches two
 * of them without the needed licenses is slowed by both factors, for example 5 × 5 = 25 times. A
 * player without the capability counts as having no license and level 0.
 */
package net.mcreator.reignmod.licenses;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BreakSpeedModify {
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        BlockState blockState = event.getState();

        // Разрешаем быструю ломку в творческом режиме
        if (player.m_7500_()) {
            return;
        }

        // Проверка на теги дерева
        if (blockState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs")))) {
            boolean hasWoodcutterLicense = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.license_woodcuter)
                    .orElse(false);

            if (!hasWoodcutterLicense) {
                event.setNewSpeed(event.getNewSpeed() / 5.0F);
            }
        }

        // Проверка доступа к добыче незерита
        if (blockState.m_60734_() == Blocks.f_50722_) {
            // This needs both the miner license and MAIN_LVL of at least 5, so a licensed player
            // at level 4.9 still has the speed divided by 20.
            boolean hasNetheriteMiningAccess = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.license_miner && vars.MAIN_LVL >= 5)
                    .orElse(false);

            if (!hasNetheriteMiningAccess) {
                event.setNewSpeed(event.getNewSpeed() / 20.0F);
            }
        }

        // A block matches when it is in the general ore tag or any of the listed metal subtags.
        if (isMinerOre(blockState)) {
            boolean hasMinerLicense = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.license_miner)
                    .orElse(false);

            if (!hasMinerLicense) {
                event.setNewSpeed(event.getNewSpeed() / 5.0F);
            }
        }

        if (blockState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:deepslate_blocks")))) {
            boolean hasMinerLicense = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.license_miner)
                    .orElse(false);
            boolean hasRLvl = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.R_LVL)
                    .orElse(false);
            double lvl = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.MAIN_LVL)
                    .orElse(0.0D);

            // && binds before ||, so speed drops whenever R_LVL is false, and also when a licensed
            // player is below level 3. An unlicensed player with R_LVL set keeps full speed here.
            if (hasMinerLicense && lvl < 3 || !hasRLvl) {
                event.setNewSpeed(event.getNewSpeed() / 5.0F);
            }
        }
    }

    private static boolean isMinerOre(BlockState blockState) {
        // The tags are checked in order and the first match ends the scan. Both the aluminum and
        // aluminium spellings are listed, so either tag name matches.
        return blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/silver"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/tin"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/lead"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/nickel"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/uranium"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/osmium"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/zinc"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/aluminum"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/aluminium"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/cobalt"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/iridium"))) ||
                blockState.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/platinum")));
    }
}
