/*
 * Copies the GUI's job checkbox state into the world-wide job_block variable, then syncs it.
 */
package net.mcreator.reignmod.procedures;

import java.util.HashMap;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class KingTableTickProcedure {
	public static void execute(LevelAccessor world, HashMap guistate) {
		if (guistate == null)
			return;
		// A missing key leaves job_block false; only the exact string "true" sets it.
		ReignModModVariables.MapVariables.get(world).job_block = guistate.containsKey("checkboxin:job")
				&& ((String) guistate.get("checkboxin:job")).equals("true");
		ReignModModVariables.MapVariables.get(world).syncData(world);
	}
}
