/*
 * Opens the wallet screen for a server-side player and fills its three coin slots from the copper
 * value stored on the wallet item. The screen is opened through Forge's network hooks, with the
 * position written into the menu's buffer. The slots are filled only if the player's open menu is
 * then a wallet menu.
 */
package net.mcreator.reignmod.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.world.inventory.WalletwinMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the wallet's window with the wallet's money laid out as gold, silver and copper coins.
 */
public class OpenWalletProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (!(entity instanceof ServerPlayer _ent))
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		NetworkHooks.openScreen(_ent, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Walletwin");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return new WalletwinMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
			}
		}, _bpos);
		if (_ent.f_36096_ instanceof WalletwinMenu _menu) {
			// The stored amount is read as a double and cast to long, which drops any fraction.
			// Example: 300 becomes 12 copper (300 % 16), 2 silver (300 / 16 % 16) and 1 gold (300
			// / 256).
			long amount = (long) itemstack.m_41784_().m_128459_("amount");
			Map<Integer, Slot> _slots = _menu.get();
			_slots.get(0).m_5852_(new ItemStack(ReignModModItems.COPPER_COIN.get(), (int) (amount % 16)));
			_slots.get(1).m_5852_(new ItemStack(ReignModModItems.SILVER_COIN.get(), (int) (amount / 16 % 16)));
			_slots.get(2).m_5852_(new ItemStack(ReignModModItems.GOLD_COIN.get(), (int) (amount / 256)));
			// Sends the newly filled slots to the client.
			_menu.m_38946_();
		}
	}
}
