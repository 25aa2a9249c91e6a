/*
 * Formats the world's private_price as a whole percentage, e.g. 0.15 gives 15.000000000000002,
 * printed as "15%".
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class PrivateTaxTextProcedure {
	public static String execute(LevelAccessor world) {
		return new DecimalFormat("##").format((ReignModModVariables.MapVariables.get(world).private_price * 100)) + "%";
	}
}
