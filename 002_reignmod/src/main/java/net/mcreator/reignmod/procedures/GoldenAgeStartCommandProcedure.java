/*
 * Only on a server-side level, and only when the server returns a level for the key
 * Level.f_46428_, does this start the golden age event through WorldEventManager; client calls do
 * nothing.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GoldenAgeStartCommandProcedure {
	public static void execute(LevelAccessor world) {
		if (world instanceof ServerLevel _level) {
			Level _world = _level.m_7654_().m_129880_(Level.f_46428_);
			if (_world != null) {
				WorldEventManager.startGoldenAgeEvent();
			}
		}
	}
}
