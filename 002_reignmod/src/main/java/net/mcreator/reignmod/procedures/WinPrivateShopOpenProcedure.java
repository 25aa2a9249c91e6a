package net.mcreator.reignmod.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.reignmod.world.inventory.PrivateShopMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the private shop's window. A shop without a trade licence in its slot 0
 * (PrivateShopNoLicenseProcedure) does not trade: it closes again for anyone but its owner, the king
 * and the king's right hand (PrivateShopKingAccessProcedure).
 */
public class WinPrivateShopOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof ServerPlayer _ent))
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		NetworkHooks.openScreen(_ent, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("PrivateShop");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return new PrivateShopMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
			}
		}, _bpos);
		if (_ent.f_36096_ instanceof PrivateShopMenu _menu && !_menu.isOwner() && PrivateShopNoLicenseProcedure.execute(entity) && PrivateShopKingAccessProcedure.execute(world, entity)) {
			_ent.m_6915_();
			_ent.m_5661_(Component.m_237115_("translation.key.private_shop_no_license"), true);
		}
	}
}
