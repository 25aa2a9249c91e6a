/*
 * Starts the rearmament world event through WorldEventManager, but only on a server level and only
 * when the server returns a level for Level.f_46428_.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RearmamentStartCommandProcedure {

	public static void execute(LevelAccessor world) {
		if (world instanceof ServerLevel _level) {
			LevelAccessor _worldorig = world;
			world = _level.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				WorldEventManager.startRearmamentEvent();
			}
			world = _worldorig;
		}
	}
}
