/*
 * Sends a knight the suspect players of their domain, built by
 * HouseCommands.getDomainSuspectPlayers from the player's id string and the fixed argument 7. A
 * null entity, a non-knight or an entity that is not a ServerPlayer gets nothing.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.HouseCommands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DomainSuspectsProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (IsKnightProcedure.execute(world, entity)) {
            if (!(entity instanceof ServerPlayer _sp))
                return;
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(HouseCommands.getDomainSuspectPlayers(_sp.m_20149_(), 7), false);
        }
    }
}
