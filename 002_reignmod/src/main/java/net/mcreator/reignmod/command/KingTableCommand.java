/*
 * Registers /kingtable. A player who fails IsKingProcedure gets a not-king message and nothing
 * opens; a king gets a KingTableMenu opened at their own block position, after which
 * KingTableOpenProcedure runs for them. Both outcomes return 0.
 */
package net.mcreator.reignmod.command;

import io.netty.buffer.Unpooled;

import net.mcreator.reignmod.procedures.IsKingProcedure;
import net.mcreator.reignmod.procedures.KingTableOpenProcedure;
import net.mcreator.reignmod.world.inventory.KingTableMenu;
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

/**
 * /kingtable opens the king's table for the king who runs it (KingTableOpenProcedure lays out its
 * documents); anyone else is told they are not the king.
 */
@Mod.EventBusSubscriber
public class KingTableCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("kingtable").executes(arguments -> {
			ServerPlayer _ent = arguments.getSource().m_81375_();
			if (!IsKingProcedure.execute(_ent.m_9236_(), _ent)) {
				_ent.m_5661_(Component.m_237115_("translation.key.player_not_king"), false);
				return 0;
			}
			// The player's block position is written into the buffer for the server's menu and
			// also handed to openScreen, which sends it to the client, so both sides' menus read
			// the same position.
			BlockPos _bpos = _ent.m_20183_();
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("KingTable");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new KingTableMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
			// Runs only once the window has been opened, and only on the king branch.
			KingTableOpenProcedure.execute(_ent.m_9236_(), _ent);
			return 0;
		}));
	}
}
