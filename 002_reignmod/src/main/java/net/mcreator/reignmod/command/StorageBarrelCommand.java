/*
 * Registers /storagebarrel, which opens a StorageBarrelMenu for any player who runs it, built at
 * their own block position; the barrel screen's buttons later send that same position back with
 * each press.
 */
package net.mcreator.reignmod.command;

import io.netty.buffer.Unpooled;

import net.mcreator.reignmod.world.inventory.StorageBarrelMenu;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/** /storagebarrel opens the storage barrel's window for the player who runs it. */
@Mod.EventBusSubscriber
public class StorageBarrelCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("storagebarrel").executes(arguments -> {
			ServerPlayer _ent = arguments.getSource().m_81375_();
			// Written into the buffer for the server's menu and passed to openScreen for the
			// client's, so the x, y and z the screen copies from its menu match the server's.
			BlockPos _bpos = _ent.m_20183_();
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("StorageBarrel");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new StorageBarrelMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
			return 0;
		}));
	}
}
