/*
 * Lowers the world's armor_price by 0.1 without going below 0, and syncs map variables only if the
 * price was above 0.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ArmordownProcedure {
	public static void execute(LevelAccessor world) {
		if (ReignModModVariables.MapVariables.get(world).armor_price > 0) {
			// Math.max clamps a leftover such as 0.05 to 0, not -0.05.
			ReignModModVariables.MapVariables.get(world).armor_price = Math.max(0, ReignModModVariables.MapVariables.get(world).armor_price - 0.1);
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
