/*
 * Steps the world's ERA up by one, syncs the map variables and passes the new value to
 * KingdomManager as the capital era.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class EraProgressionProcedure {
    public static void execute(LevelAccessor world) {
        double era = 0;
        // Only a stored ERA of exactly 10 stops the step; for example, 3 becomes 4 and is passed
        // on as setCapitalEra(4).
        if (ReignModModVariables.MapVariables.get(world).ERA != 10) {
            ReignModModVariables.MapVariables.get(world).ERA = ReignModModVariables.MapVariables.get(world).ERA + 1;
            ReignModModVariables.MapVariables.get(world).syncData(world);
            era = ReignModModVariables.MapVariables.get(world).ERA;

            KingdomManager.get().setCapitalEra((int) era);
        }
    }
}
