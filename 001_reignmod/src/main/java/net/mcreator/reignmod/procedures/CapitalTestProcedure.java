/*
 * Non-player entities, or a player whose level's m_5776_ is true, get nothing. Otherwise the
 * literal "Message" is passed to m_5661_ with false.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Sends a test message to the player.
 */
public class CapitalTestProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Message"), false);
	}
}
