/*
 * Lowers the world-wide ores_price by 0.1, rounds it to tenths with a floor of 0, then syncs; a
 * price at 0 or below is left as is.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class OresdownProcedure {
	public static void execute(LevelAccessor world) {
		if (ReignModModVariables.MapVariables.get(world).ores_price > 0) {
			// Rounding removes drift: 0.30000000000000004 - 0.1 gives 2.0000000000000004 after
			// *10, which rounds to 2, so 0.2.
			ReignModModVariables.MapVariables.get(world).ores_price = Math.max(0, Math.round((ReignModModVariables.MapVariables.get(world).ores_price - 0.1) * 10) / 10.0);
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
