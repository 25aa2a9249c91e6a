/*
 * Grants the alchemist license by setting the flag in the player-variables capability and syncing
 * it, then shows the player a message and closes their container.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChooseAlchemistProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        {
            // If the entity lacks the capability, ifPresent skips the update, but the message and
            // close still run.
            boolean _setval = true;
            entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.license_alchemist = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
            _player.m_5661_(Component.m_237115_("translation.key.choose_alchemist"), true);
        if (entity instanceof Player _player)
            _player.m_6915_();
    }
}
