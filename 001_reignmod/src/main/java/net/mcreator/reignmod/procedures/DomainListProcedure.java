/*
 * Sends the text from HouseCommands.getDomainPlayers to a knight who is a ServerPlayer, keyed by
 * that player's m_20149_ string.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.HouseCommands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DomainListProcedure {

    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        String UUID = "";
        // Null entities, non-knights and entities that are not a ServerPlayer get no message, and
        // UUID keeps its empty start value on those paths.
        if (IsKnightProcedure.execute(world, entity)) {
            if (entity instanceof ServerPlayer) {
                UUID = entity.m_20149_();
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                    _player.m_5661_(Component.m_237113_(HouseCommands.getDomainPlayers(UUID)), false);
                }
            }
        }
    }
}
