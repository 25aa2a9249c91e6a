// Stand-in for Forge: opens a menu on the server, and on the player's client its copy of the menu
// (built from the block position sent with it, then sent the server's slots) and the screen
// registered for its type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int id = player.f_36096_.f_38840_ % 100 + 1;
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		Main.print(player.name() + " opened " + provider.m_5446_().getString());
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		Main.onClientOf(player, () -> MenuScreens.open(menu.m_6772_(), Minecraft.m_91087_(), id, provider.m_5446_(), data));
		menu.m_38946_();
	}
}
