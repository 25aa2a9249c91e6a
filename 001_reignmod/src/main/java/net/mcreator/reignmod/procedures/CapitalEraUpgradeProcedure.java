/*
 * Accessors other than a ServerLevel do nothing.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * On the server, switches to the overworld and calls
 * KingdomManager.upgradeCapitalEra().
 */
public class CapitalEraUpgradeProcedure {
	public static void execute(LevelAccessor world) {
		if (world instanceof ServerLevel _server) {
			LevelAccessor _world = world;
			world = _server.m_7654_().m_129880_(Level.f_46428_);
			// The upgrade is skipped if the server returns no level for Level.f_46428_.
			if (world != null) {
				KingdomManager.upgradeCapitalEra();
			}
			// Restoring the local parameter has no effect on the caller.
			world = _world;
		}
	}
}
