package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.market.MarketManager;
import net.mcreator.reignmod.world.inventory.MarketMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buys one of the goods chosen in the market window (slot 68) at its price, paid through
 * WalletPayProcedure. Without the money nothing is bought.
 */
public class BuyProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player _player && _player.f_36096_ instanceof MarketMenu _menu) || world.m_5776_())
			return;
		ItemStack goods = _menu.get().get(68).m_7993_();
		if (goods.m_41619_())
			return;
		if (WalletPayProcedure.execute(entity, MarketManager.getPrice(goods.m_41720_()))) {
			ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(goods.m_41720_()));
			SoundGiveCoinProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		} else {
			_player.m_5661_(Component.m_237115_("translation.key.market_no_coins"), true);
		}
	}
}
