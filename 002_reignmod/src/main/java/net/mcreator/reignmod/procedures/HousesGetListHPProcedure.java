/*
 * Sends the calling player one chat line per house, or a single empty-list message when there are
 * no houses.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** /reign houses list: every house with its hit points and influence. */
public class HousesGetListHPProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof Player _player) || _player.m_9236_().m_5776_())
			return;
		if (HouseManager.getHouses().isEmpty())
			_player.m_5661_(Component.m_237115_("translation.key.houses_list_empty"), false);
		// Each line joins the colored title, the hit points over MAX_HP and the influence as
		// literal, untranslated text, e.g. "<title> - 40/100 HP, <influence>".
		for (House house : HouseManager.getHouses())
			_player.m_5661_(Component.m_237113_(house.getHouseTitleWithColor() + " - " + house.getHp() + "/" + House.MAX_HP + " HP, " + house.getInfluence()), false);
	}
}
