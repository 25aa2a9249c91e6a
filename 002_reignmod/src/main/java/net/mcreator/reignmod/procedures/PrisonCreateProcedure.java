/*
 * Sets the royal prison location to the caller's block position, but only when IsKingProcedure
 * accepts the entity. It does nothing on the client or for a null entity. On success the floored
 * coordinates go to KingdomManager and a player caller gets a translated confirmation message.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PrisonCreateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double x_prison = 0;
		double y_prison = 0;
		double z_prison = 0;
		if (world instanceof ServerLevel _level) {
			LevelAccessor _worldorig = world;
			// The king check runs against the overworld
			world = _level.m_7654_().m_129880_(Level.f_46428_);
			if (world != null && IsKingProcedure.execute(world, entity)) {
				x_prison = entity.m_20185_();
				y_prison = entity.m_20186_();
				z_prison = entity.m_20189_();
				// Math.floor is used instead of a plain cast so negative positions stay in the
				// right block: -3.5 becomes -4, where a cast would give -3.
				KingdomManager.setPrisonCoordinates((int) Math.floor(x_prison), (int) Math.floor(y_prison), (int) Math.floor(z_prison));
				// The confirmation is sent only from the logical server.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237115_("translation.royale_prison_set"), false);
			}
			world = _worldorig;
		}
	}
}
