/*
 * Starts the plague world event through WorldEventManager.startPlagueEvent, but only from a
 * ServerLevel whose server returns a level for Level.f_46428_; on any other LevelAccessor nothing
 * happens.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PlagueStartCommandProcedure {
	public static void execute(LevelAccessor world) {
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			if (world != null)
				WorldEventManager.startPlagueEvent();
			world = _worldorig;
		}
	}
}
