/*
 * Acts only when the player's open menu is a MarketMenu. Slot contents come from MarketManager
 * through the menu's slot map, and broadcastChanges sends them to the client at the end.
 */
package net.mcreator.reignmod.procedures;

import java.util.List;
import java.util.Map;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.market.MarketManager;
import net.mcreator.reignmod.world.inventory.MarketMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Lays the goods out in slots 0-67 and shows the price of the goods chosen in slot 68 as coins in
 * 69-72: a price of 300 is 12 copper, 2 silver and 1 gold.
 */
public class MarketUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player _player && _player.f_36096_ instanceof MarketMenu _menu))
			return;
		Map<Integer, Slot> _slots = _menu.get();
		List<Item> goods = MarketManager.getGoods();
		for (int i = 0; i < goods.size(); i++)
			_slots.get(i).m_5852_(new ItemStack(goods.get(i)));
		ItemStack chosen = _slots.get(68).m_7993_();
		long price = chosen.m_41619_() ? 0 : (long) MarketManager.getPrice(chosen.m_41720_());
		Item[] coins = {ReignModModItems.COPPER_COIN.get(), ReignModModItems.SILVER_COIN.get(), ReignModModItems.GOLD_COIN.get(), ReignModModItems.PLATINUM_COIN.get()};
		for (int i = 0; i < 4; i++) {
			// Each coin is worth 16 of the one below. The first three take the remainder, and
			// platinum takes everything left, so it is not capped at 15. Example 4100: 4 copper,
			// then 256%16 = 0 silver, 16%16 = 0 gold, 1 platinum.
			long n = i < 3 ? price % 16 : price;
			price /= 16;
			// A zero count sets the slot empty, so coins shown for a previously chosen item are
			// cleared.
			_slots.get(69 + i).m_5852_(n > 0 ? new ItemStack(coins[i], (int) n) : ItemStack.f_41583_);
		}
		_menu.m_38946_();
	}
}
