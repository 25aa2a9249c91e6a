/*
 * Sends the infected-player list to the player who ran the command. It acts only on a ServerLevel,
 * only when the server returns a level for Level.f_46428_, and only when the entity is a
 * ServerPlayer; delivery goes through WorldEventManager.sendInfectedListToPlayer.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PlagueListCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity player = null;
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				player = entity;
				if (player instanceof ServerPlayer _serverPlayer)
					WorldEventManager.sendInfectedListToPlayer(_serverPlayer);
			}
			world = _worldorig;
		}
	}
}
