/*
 * On each block break, rolls a chance to call m_6756_(2) on the breaking player. The outcome
 * depends on which license flag the player's capability holds and on which block was broken. The
 * Forge handler forwards to a shared private execute, which the public overload also reaches with
 * no event.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AddedXPProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		execute(event, event.getState(), event.getPlayer());
	}

	public static void execute(BlockState blockstate, Entity entity) {
		execute(null, blockstate, entity);
	}

	private static void execute(@Nullable Event event, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		// license_woodcuter is checked first, so a player holding both licenses is only tested on
		// the log branch. A missing capability falls back to a fresh PlayerVariables, whose flags
		// decide the outcome instead.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_woodcuter) {
			if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs"))) && Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
				if (entity instanceof Player _player)
					_player.m_6756_(2);
			}
		} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_miner) {
			// Only the listed Blocks constants count, and the roll over bounds 1 and 3 must return
			// 3.
			if ((blockstate.m_60734_() == Blocks.f_49996_ || blockstate.m_60734_() == Blocks.f_152468_ || blockstate.m_60734_() == Blocks.f_152506_
					|| blockstate.m_60734_() == Blocks.f_152505_ || blockstate.m_60734_() == Blocks.f_152505_) && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 3) {
				if (entity instanceof Player _player)
					_player.m_6756_(2);
			}
		}
	}
}
