package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Level 3 or more on the right (lower) branch: the window draws that branch's path to level 3.
 */
public class IsRLvlProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ReignModModVariables.PlayerVariables vars = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		return vars.MAIN_LVL >= 3 && vars.R_LVL;
	}
}
