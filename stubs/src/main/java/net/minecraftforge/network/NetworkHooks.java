// Stand-in for Forge: opens a menu on the server (the client's screen is not shown here).
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int id = player.f_36096_.f_38840_ % 100 + 1;
		if (player.f_36096_ != player.f_36095_)
			player.f_36096_.m_6877_(player);
		player.m_6915_();
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		Main.print(player.name() + " opened " + provider.m_5446_().getString());
	}
}
