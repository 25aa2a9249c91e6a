package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Raises the main licence to lvl, behind the test of the window's MainLvlUp<lvl> button (a main
 * licence held at the level below), so a level whose level below is missing changes nothing.
 * Level 3 also fixes the branch: the right (lower) one sets R_LVL, the left (upper) one clears it.
 */
public class MainLicenseLvlUpProcedure {
	public static void execute(LevelAccessor world, Entity entity, double lvl, boolean right) {
		if (entity == null)
			return;
		if (!IsHaveMainLicensesProcedure.execute(entity) || ReturnMLVLProcedure.execute(entity) != lvl - 1)
			return;
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.MAIN_LVL = lvl;
			if (lvl == 3)
				capability.R_LVL = right;
			capability.syncPlayerVariables(entity);
		});
		LicensesAttributesProcedure.execute(world, entity);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("translation.key.license_lvl_up"), true);
	}
}
