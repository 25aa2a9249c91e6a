/*
 * Detaches an entity from its house: the house variable is reset to an empty string and synced,
 * then the entity is taken off its scoreboard team.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.PlayerTeam;

public class ClearHouseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final String _value = "";
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.house = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		removeFromScoreboardTeam(entity);
	}

	/**
	 * Runs only on the server. Players are looked up by profile name, other entities by UUID
	 * string. An entity with no team is left as it is.
	 */
	public static void removeFromScoreboardTeam(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		String entityName = entity instanceof Player ? ((Player) entity).m_36316_().getName() : entity.m_20149_();
		PlayerTeam _pt = entity.m_9236_().m_6188_().m_83500_(entityName);
		if (_pt != null) {
			entity.m_9236_().m_6188_().m_6519_(entityName, _pt);
		}
	}
}
