/*
 * Steps the world's ERA down by one, syncs the map variables and passes the new value to
 * KingdomManager as the capital era.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class EraRegressionProcedure {
    public static void execute(LevelAccessor world) {
        double era = 0;
        // Only a stored ERA of exactly 0 stops the step; for example, 5 becomes 4, while at 0
        // nothing is changed or synced.
        if (ReignModModVariables.MapVariables.get(world).ERA != 0) {
            ReignModModVariables.MapVariables.get(world).ERA = ReignModModVariables.MapVariables.get(world).ERA - 1;
            ReignModModVariables.MapVariables.get(world).syncData(world);
            era = ReignModModVariables.MapVariables.get(world).ERA;

            KingdomManager.get().setCapitalEra((int) era);
        }
    }
}
