/*
 * Server-side purchase of one item from a shop whose block entity is a Container. Slot 0 holds the
 * licence, slot 1 the price, slot 2 the goods and slot 3 the till. Every check runs first, then
 * payment. Only after payment succeeds is the till topped up, the stock counter lowered and the
 * item handed to the buyer.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buys one of a private shop's goods: the buyer pays the coins of its price (slot 1, through
 * WalletPayProcedure), which go into its till (slot 3), and takes one from its stock.
 */
public class PrivateShopBuyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		BlockEntity _be = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (!(entity instanceof Player _player) || !(_be instanceof Container shop) || world.m_5776_())
			return;
		// Slot 2 works as a sample: it is copied, not taken, and the stock is tracked by the
		// persistent "count" instead.
		ItemStack goods = shop.m_8020_(2), price = shop.m_8020_(1), till = shop.m_8020_(3);
		double count = _be.getPersistentData().m_128459_("count");
		// The shop sells only while its trade licence lies in slot 0.
		if (shop.m_8020_(0).m_41720_() != ReignModModItems.TRADE_LICENSE.get() || goods.m_41619_() || price.m_41619_() || count < 1
				|| !till.m_41619_() && !(ItemStack.m_150942_(till, price) && till.m_41613_() + price.m_41613_() <= till.m_41741_()))
			return;
		Item coin = price.m_41720_();
		// Value in copper: copper counts 1, silver 16, gold 256 and any other coin 4096. Example:
		// a price of 3 silver costs 48.
		double value = price.m_41613_() * (coin == ReignModModItems.COPPER_COIN.get() ? 1 : coin == ReignModModItems.SILVER_COIN.get() ? 16 : coin == ReignModModItems.GOLD_COIN.get() ? 256 : 4096);
		// On a false result the shop is left exactly as it was.
		if (!WalletPayProcedure.execute(entity, value)) {
			_player.m_5661_(Component.m_237115_("translation.key.market_no_coins"), true);
			return;
		}
		// The till becomes a copy of the price coin with both counts added. The room check above
		// keeps the sum within the stack limit, and copying the price also covers an empty till.
		ItemStack paid = price.m_41777_();
		paid.m_41764_(till.m_41613_() + price.m_41613_());
		shop.m_6836_(3, paid);
		_be.getPersistentData().m_128347_("count", count - 1);
		// setChanged marks the block entity for saving, and sendBlockUpdated with flag 3 pushes
		// the new data to clients.
		_be.m_6596_();
		if (world instanceof Level _level)
			_level.m_7260_(_be.m_58899_(), world.m_8055_(_be.m_58899_()), world.m_8055_(_be.m_58899_()), 3);
		// The buyer gets one item copied from the sample. giveItemToPlayer drops it near the
		// player if it does not fit in the inventory.
		ItemStack bought = goods.m_41777_();
		bought.m_41764_(1);
		ItemHandlerHelper.giveItemToPlayer(_player, bought);
		SoundGiveCoinProcedure.execute(world, x, y, z);
	}
}
