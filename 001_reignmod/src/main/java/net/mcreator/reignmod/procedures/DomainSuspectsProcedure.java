/*
 * Sends a knight who is a ServerPlayer the text from HouseCommands.getDomainSuspectPlayers for
 * that player's m_20149_ string.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.HouseCommands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DomainSuspectsProcedure {

    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (IsKnightProcedure.execute(world, entity)) {
            if (entity instanceof ServerPlayer _serverPlayer) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                    // The 7 is passed unchanged to getDomainSuspectPlayers. The message goes out
                    // only when m_5776_ is false, and false is also m_5661_'s second argument.
                    _player.m_5661_(Component.m_237113_(HouseCommands.getDomainSuspectPlayers(_serverPlayer.m_20149_(), 7)), false);
                }
            }
        }
    }
}
