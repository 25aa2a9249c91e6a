/*
 * Raises the world-wide ores_price by 0.1 while it is below 2, then syncs the map variables. The
 * sum is not rounded here, so repeated raises can drift off exact tenths.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class OresupProcedure {
	public static void execute(LevelAccessor world) {
		if (ReignModModVariables.MapVariables.get(world).ores_price < 2) {
			ReignModModVariables.MapVariables.get(world).ores_price = ReignModModVariables.MapVariables.get(world).ores_price + 0.1;
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
