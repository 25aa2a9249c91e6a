/*
 * Raises the world-wide private_price by 0.05 while it is below 0.5, rounds it to hundredths, then
 * syncs.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class PrivateupProcedure {
	public static void execute(LevelAccessor world) {
		if (ReignModModVariables.MapVariables.get(world).private_price < 0.5) {
			// Example: 0.45 + 0.05 rounds to 50/100 = 0.5, and the check above then blocks any
			// further raise.
			ReignModModVariables.MapVariables.get(world).private_price = Math.round((ReignModModVariables.MapVariables.get(world).private_price + 0.05) * 100) / 100.0;
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
