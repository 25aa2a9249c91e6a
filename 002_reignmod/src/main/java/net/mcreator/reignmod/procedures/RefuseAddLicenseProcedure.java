/*
 * Strips a player of the fisher, soldier, librarian, alchemist and hunter licenses, zeroes
 * ADD_LVL, and records the current day of week and week of year as the last refusal. Each field is
 * written through its own capability lookup followed by a sync. Only after all of these writes
 * does LicensesAttributesProcedure run, and a Player then gets the "license_refuse" message and
 * the m_6915_ call.
 */
package net.mcreator.reignmod.procedures;

import java.util.Calendar;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RefuseAddLicenseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double LIC_V = 0;
		// Calendar.DAY_OF_WEEK gives 1 to 7 in the JVM's default time zone; a Wednesday yields 4,
		// kept here as 4.0.
		LIC_V = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// ifPresent runs only when the capability is attached, so an entity without it gets none
		// of these writes, yet the calls after them still run.
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_fisher = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_soldier = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_librarian = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_alchemist = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.license_hunter = false;
			capability.syncPlayerVariables(entity);
		});
		{
			// Each value sits in its own block because the lambda needs an effectively final
			// local, and the block lets every write reuse the name _setval.
			double _setval = 0;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ADD_LVL = _setval;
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
			double _setval = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.last_refuse_week = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Called after every field above has been written, so it runs against the cleared licenses
		// and ADD_LVL.
		LicensesAttributesProcedure.execute(world, entity);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("license_refuse"), true);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
