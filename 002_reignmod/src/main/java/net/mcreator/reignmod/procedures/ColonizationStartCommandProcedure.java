/*
 * Starts the colonization world event, but only when called with a server level whose server has
 * an overworld loaded. On a client level, nothing happens.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ColonizationStartCommandProcedure {
	public static void execute(LevelAccessor world) {
		MinecraftServer server;
		if (world instanceof ServerLevel _level)
			server = _level.m_7654_();
		else
			server = null;
		if (server != null) {
			// The overworld is only a gate here; the event start takes no level.
			ServerLevel targetWorld = server.m_129880_(Level.f_46428_);
			if (targetWorld != null) {
				WorldEventManager.startColonizationEvent();
			}
		}
	}
}
