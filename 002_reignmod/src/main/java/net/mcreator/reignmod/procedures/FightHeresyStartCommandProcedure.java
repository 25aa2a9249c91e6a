/*
 * Starts the fight-heresy world event through WorldEventManager, but only when called with a
 * ServerLevel whose server returns a non-null level for f_46428_.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FightHeresyStartCommandProcedure {
	public static void execute(LevelAccessor world) {
		if (world instanceof ServerLevel _level) {
			world = _level.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				WorldEventManager.startFightHeresyEvent();
			}
		}
	}
}
