/*
 * Only a ServerLevel leads to a read. A null entity or any other accessor returns at once, and
 * non-player entities get no message.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Reads the current source disturbance and sends it to the player's chat.
 */
public class CapitalSurgingGetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double value = 0;
		if (world instanceof ServerLevel _server) {
			LevelAccessor _world = world;
			world = _server.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				value = KingdomManager.getSourceDisturbance();
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("" + value), false);
			}
			world = _world;
		}
	}
}
