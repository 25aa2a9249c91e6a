/*
 * Punishes block breaks that the player's licenses do not allow, listening to Forge block-break
 * events and forwarding to a shared private execute. The branches form one else-if chain, so at
 * most one applies per break. They cover Blocks.f_50722_ below miner level five, logs without the
 * woodcutter license, ores broken with a pickaxe without the miner license, and crops without the
 * farmer license. Each matching branch applies MobEffects.f_19612_, and some also replace the
 * broken block with the default state of Blocks.f_50016_. License data comes from the player
 * capability, falling back to a fresh PlayerVariables when it is absent.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class FalseBrickProcedure {
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getState(),
                event.getPlayer());
    }

    public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
        execute(null, world, x, y, z, blockstate, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
        // A break with no player entity is ignored.
        if (entity == null)
            return;
        // This check comes first, so for this block the license branches never run unless the
        // player holds the miner license at MAIN_LVL 5 or more.
        if (blockstate.m_60734_() == Blocks.f_50722_ && !isMinerLevelFive(entity)) {
            world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);

            // The effect lasts 40 ticks at amplifier 40, with both boolean flags false, and is
            // added only when the entity's level passes the m_5776_ check.
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 40, 40, (false), (false)));
        } else if (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY,
                null).orElse(new ReignModModVariables.PlayerVariables())).license_woodcuter
                && (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs"))) || blockstate.m_60734_() == Blocks.f_50571_)) {

            // For logs and Blocks.f_50571_ the block is not replaced; only the effect is applied.
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 40, 40, (false), (false)));
        } else if (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY,
                null).orElse(new ReignModModVariables.PlayerVariables())).license_miner
                && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                        .m_204117_(ItemTags.create(new ResourceLocation("minecraft:pickaxes"))) && isMinerOre(blockstate))) {
            // This branch is reached only when the m_21205_ stack is in the minecraft:pickaxes tag
            // and isMinerOre accepts the block; an ore broken with anything else skips it.
            world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);

            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 40, 40, (false), (false)));
        } else if (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY,
                null).orElse(new ReignModModVariables.PlayerVariables())).license_farmer
                && blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))) {

            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 40, 40, (false), (false)));
            // The crop is replaced unless the random draw between 1 and 10 comes out as 1; a draw
            // of 1 leaves it, and a draw of 7 replaces it.
            if ((Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) > 1) {
                world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }

    /**
     * True only with the miner license and MAIN_LVL of 5 or more; a licensed miner at level 4 gets
     * false, so the first branch still fires.
     */
    private static boolean isMinerLevelFive(Entity entity) {
        var cap = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
        return cap.license_miner && cap.MAIN_LVL >= 5;
    }

    /**
     * Accepts the general forge:ores tag, any of the listed metal ore subtags, or a block whose
     * registry key reads irons_spellbooks:arcane_debris. All the tags are created anew on each
     * call.
     */
    private static boolean isMinerOre(BlockState blockstate) {
        return blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/silver"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/tin"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/lead"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/nickel"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/uranium"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/osmium"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/zinc"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/aluminum"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/aluminium"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/cobalt"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/iridium"))) ||
                blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:ores/platinum"))) ||
                ForgeRegistries.BLOCKS.getKey(blockstate.m_60734_()).toString().equals("irons_spellbooks:arcane_debris");
    }
}
