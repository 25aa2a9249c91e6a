package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class PrivatedownProcedure {
	public static void execute(LevelAccessor world) {
		// Lowers by 0.05 only while above 0, then syncs so clients see the new rate.
		if (ReignModModVariables.MapVariables.get(world).private_price > 0) {
			ReignModModVariables.MapVariables.get(world).private_price = Math.max(0, Math.round((ReignModModVariables.MapVariables.get(world).private_price - 0.05) * 100) / 100.0);
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
