package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Credits a value in copper to the first wallet in the inventory (slots 0-35). Without a wallet the
 * value is handed over as coins, the largest first: 300 is one gold, two silver and twelve copper.
 */
public class WalletGiveProcedure {
	public static void execute(Entity entity, double value) {
		if (!(entity instanceof Player _player) || value <= 0)
			return;
		for (int i = 0; i < 36; i++) {
			ItemStack stack = _player.m_150109_().m_8020_(i);
			if (stack.m_41720_() == ReignModModItems.WALLET.get()) {
				stack.m_41784_().m_128347_("amount", stack.m_41784_().m_128459_("amount") + value);
				return;
			}
		}
		long left = (long) value;
		Item[] coins = {ReignModModItems.GOLD_COIN.get(), ReignModModItems.SILVER_COIN.get(), ReignModModItems.COPPER_COIN.get()};
		for (int i = 0; i < coins.length; i++) {
			long worth = 256 >> (4 * i);
			for (long n = left / worth; n > 0; n -= 64)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(coins[i], (int) Math.min(n, 64)));
			left %= worth;
		}
	}
}
