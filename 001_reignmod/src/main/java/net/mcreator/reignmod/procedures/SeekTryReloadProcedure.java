/*
 * Re-arms the shared seek_flag that SeekStartProcedure clears after a seek: while the flag is
 * false, each call draws 1 to 5 and sets and syncs the flag only on a 5, so each call has a
 * one-in-five chance.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SeekTryReloadProcedure {
	public static void execute(LevelAccessor world) {
		if (world instanceof ServerLevel _worldOrig) {
			world = _worldOrig.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				if (!ReignModModVariables.MapVariables.get(world).seek_flag && Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 5) {
					ReignModModVariables.MapVariables.get(world).seek_flag = true;
					ReignModModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
	}
}
