package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Whether an additional licence can be raised to level 1: an additional licence held at level 0.
 */
public class AddLvlUp1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsHaveAddLicensesProcedure.execute(entity) && entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL == 0;
	}
}
