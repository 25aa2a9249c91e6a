/*
 * Grants a player the fisher licence, shows a translated confirmation and closes their open menu.
 * Unlike the farmer, miner, smith and woodcutter choices, it leaves efficiency unchanged and
 * awards no advancement.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChooseFisherProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final boolean _value = true;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.license_fisher = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		// The message is sent only on the server side, so it appears once, on the action bar.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("translation.key.choose_fisher"), true);
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}
	}
}
