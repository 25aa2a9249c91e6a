/*
 * Sends the calling player, on the server only, a chat list of every house that HouseManager
 * holds: a header and one line per house, or just an empty-list message.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Lists every house: coloured title, lord, domains and members.
 */
public class HousesGetListProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof Player _player) || _player.m_9236_().m_5776_())
			return;
		// With no houses the header is never sent.
		if (HouseManager.getHouses().isEmpty()) {
			_player.m_5661_(Component.m_237115_("translation.key.houses_list_empty"), false);
			return;
		}
		_player.m_5661_(Component.m_237115_("translation.key.houses_list"), false);
		for (House house : HouseManager.getHouses()) {
			// A lord whose name cannot be resolved prints as "-", and the bracket reads
			// domains/players, e.g. "(2/7)".
			String lord = HouseManager.getOfflinePlayerName(house.getLordUUID());
			_player.m_5661_(Component.m_237113_(house.getHouseTitleWithColor() + " - " + (lord == null ? "-" : lord) + " (" + house.getDomains().size() + "/"
					+ house.getPlayers().size() + ")"), false);
		}
	}
}
