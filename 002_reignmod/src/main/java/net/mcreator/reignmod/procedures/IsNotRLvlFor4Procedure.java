package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Level 4 or more, come by the left (upper) branch: the window draws the upper corner to level 4.
 */
public class IsNotRLvlFor4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ReignModModVariables.PlayerVariables vars = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		return vars.MAIN_LVL >= 4 && !vars.R_LVL;
	}
}
