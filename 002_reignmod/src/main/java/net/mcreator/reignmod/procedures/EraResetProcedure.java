package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

/** /reign era reset: the world goes back to the first era, and the capital with it. */
public class EraResetProcedure {
	public static void execute(LevelAccessor world) {
		ReignModModVariables.MapVariables.get(world).ERA = 0;
		ReignModModVariables.MapVariables.get(world).syncData(world);
		KingdomManager.get().setCapitalEra(0);
	}
}
