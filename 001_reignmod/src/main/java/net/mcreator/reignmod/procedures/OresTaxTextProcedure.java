/*
 * Formats the world's ores_price as a whole percentage, e.g. 0.3 gives 30.000000000000004, printed
 * as "30%".
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class OresTaxTextProcedure {
	public static String execute(LevelAccessor world) {
		return new DecimalFormat("##").format((ReignModModVariables.MapVariables.get(world).ores_price * 100)) + "%";
	}
}
