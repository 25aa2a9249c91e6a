package net.mcreator.reignmod.procedures;

import java.util.Map;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.world.inventory.WalletwinMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The wallet in hand (the main hand's, else the off hand's) holds what its open window shows:
 * copper, plus 16 for each silver coin and 256 for each gold one.
 */
public class UpdateWalletProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof Player _player && _player.f_36096_ instanceof WalletwinMenu _menu))
			return;
		ItemStack wallet = ((LivingEntity) entity).m_21205_();
		if (wallet.m_41720_() != ReignModModItems.WALLET.get())
			wallet = ((LivingEntity) entity).m_21206_();
		if (wallet.m_41720_() != ReignModModItems.WALLET.get())
			return;
		Map<Integer, Slot> _slots = _menu.get();
		wallet.m_41784_().m_128347_("amount", _slots.get(0).m_7993_().m_41613_() + _slots.get(1).m_7993_().m_41613_() * 16 + _slots.get(2).m_7993_().m_41613_() * 256);
	}
}
