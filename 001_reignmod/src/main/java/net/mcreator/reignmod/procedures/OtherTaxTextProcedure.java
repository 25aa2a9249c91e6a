/*
 * Formats the world's other_price as a whole percentage followed by "%", e.g. 0.25 prints "25%".
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class OtherTaxTextProcedure {
	public static String execute(LevelAccessor world) {
		return new DecimalFormat("##").format((ReignModModVariables.MapVariables.get(world).other_price * 100)) + "%";
	}
}
