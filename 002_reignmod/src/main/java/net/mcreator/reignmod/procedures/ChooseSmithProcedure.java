/*
 * Grants a player the smith licence, sets efficiency to 80 rather than the 50 used by the farmer,
 * miner and woodcutter choices, completes reign_mod:the_beginning, shows a translated confirmation
 * and closes the open menu. Each variable is synced right after it is written.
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

public class ChooseSmithProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final boolean _value = true;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.license_smith = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This value overwrites any efficiency from an earlier profession choice. For example,
			// a player who chose miner first (50) ends up with 80.
			final double _value = 80;
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.efficiency = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("reign_mod:the_beginning"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			// A finished advancement is left alone; otherwise each remaining criterion is granted.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237115_("translation.key.choose_smith"), true);
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}
	}
}
