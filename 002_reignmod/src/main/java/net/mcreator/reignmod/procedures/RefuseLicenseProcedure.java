/*
 * Revokes the woodcuter, smith, miner, farmer and cowboy licenses and the R_LVL flag, zeroes
 * MAIN_LVL and efficiency, and records the refusal day and week, each through a separate
 * capability lookup and sync. It ends the same way as RefuseAddLicenseProcedure, which clears the
 * other five licenses and ADD_LVL instead: LicensesAttributesProcedure runs once every write is
 * done, then a Player gets the "license_refuse" message and the m_6915_ call.
 */
package net.mcreator.reignmod.procedures;

import java.util.Calendar;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RefuseLicenseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double LIC_V = 0;
		// Stored as last_refuse_day. Both refuse procedures write this field, so whichever ran
		// most recently sets its value.
		LIC_V = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_woodcuter = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_smith = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_miner = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_farmer = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_cowboy = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.R_LVL = false;
			capability.syncPlayerVariables(entity);
		});
		{
			// After this write, ReturnMLVLProcedure returns 0 for the player, provided the
			// capability is attached.
			double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MAIN_LVL = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = LIC_V;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.last_refuse_day = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Calendar is fetched again here rather than reused. WEEK_OF_YEAR numbering follows
			// the default locale's rules for the first day and first week of the year.
			double _setval = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.last_refuse_week = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.efficiency = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Placed after every write above, so it runs against the revoked licenses and the zeroed
		// MAIN_LVL and efficiency.
		LicensesAttributesProcedure.execute(world, entity);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("license_refuse"), true);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
