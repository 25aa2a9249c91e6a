/*
 * Sends a knight the players of their domain. The caller must pass IsKnightProcedure and be a
 * ServerPlayer, and HouseCommands.getDomainPlayers builds the message from the entity's id string.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.HouseCommands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DomainListProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        String UUID = "";
        if (IsKnightProcedure.execute(world, entity)) {
            // A knight that is not a ServerPlayer gets no message.
            if (!(entity instanceof ServerPlayer _sp))
                return;
            UUID = entity.m_20149_();
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(HouseCommands.getDomainPlayers(UUID), false);
        }
    }
}
