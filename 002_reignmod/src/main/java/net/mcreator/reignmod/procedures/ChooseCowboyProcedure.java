/*
 * Sets the cowboy license and an efficiency of 50 in the player-variables capability, syncing
 * after each. It then awards every remaining criterion of the reign_mod:the_beginning advancement
 * to a server player, shows a message and closes the player's container.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChooseCowboyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.license_cowboy = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This second capability block syncs again, so the client gets the efficiency value as
			// well as the license.
			double _setval = 50;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.efficiency = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("reign_mod:the_beginning"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			// Only remaining criteria are looped over, so a completed advancement is skipped and
			// repeat calls award nothing new.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("translation.key.choose_cowboy"), true);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
