/*
 * Formats the world's armor_price as a whole-number percentage string.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ArmorTaxTextProcedure {
	public static String execute(LevelAccessor world) {
		// An armor_price of 0.3 becomes roughly 30.0 after multiplying and is shown as "30%".
		return new DecimalFormat("##").format(ReignModModVariables.MapVariables.get(world).armor_price * 100) + "%";
	}
}
