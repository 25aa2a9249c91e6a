package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Raises the additional licence to lvl, behind the test of the window's AddLvlUp<lvl> button (an
 * additional licence held at the level below), so a level whose level below is missing changes
 * nothing.
 */
public class AddLicenseLvlUpProcedure {
	public static void execute(LevelAccessor world, Entity entity, double lvl) {
		if (entity == null)
			return;
		if (!IsHaveAddLicensesProcedure.execute(entity)
				|| entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL != lvl - 1)
			return;
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.ADD_LVL = lvl;
			capability.syncPlayerVariables(entity);
		});
		LicensesAttributesProcedure.execute(world, entity);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("translation.key.license_lvl_up"), true);
	}
}
