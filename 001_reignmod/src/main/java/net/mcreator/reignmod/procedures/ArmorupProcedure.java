/*
 * Raises the world's armor_price by 0.1 and syncs map variables, but only while the price reads
 * below 2 before the step.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ArmorupProcedure {
	public static void execute(LevelAccessor world) {
		if (ReignModModVariables.MapVariables.get(world).armor_price < 2) {
			ReignModModVariables.MapVariables.get(world).armor_price = ReignModModVariables.MapVariables.get(world).armor_price + 0.1;
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
