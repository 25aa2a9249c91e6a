/*
 * Shows the world's logs_price as a whole percentage: 0.125 becomes 12.5, which prints as "12%"
 * under DecimalFormat's half-even rounding.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class LogsTaxTextProcedure {
	public static String execute(LevelAccessor world) {
		return (new DecimalFormat("##")).format(ReignModModVariables.MapVariables.get(world).logs_price * 100) + "%";
	}
}
