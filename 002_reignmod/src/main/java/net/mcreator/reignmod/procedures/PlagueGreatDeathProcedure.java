/*
 * Wipes a player's plague state and both level counters. plague_infection, MAIN_LVL and ADD_LVL
 * are each set to 0 in a separate capability write, each followed by its own sync, and then a
 * dark-red translated notice goes to the player. PlagueSpawnProcedure calls this when a respawning
 * player's infection has reached 100.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlagueGreatDeathProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.plague_infection = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MAIN_LVL = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ADD_LVL = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The notice goes only to a Player, and only when the m_5776_ check on its level is false;
		// the resets above happen either way.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(
					Component.m_237115_("translation.key.world_event.plague.great_death").m_130940_(ChatFormatting.DARK_RED), false);
	}
}
