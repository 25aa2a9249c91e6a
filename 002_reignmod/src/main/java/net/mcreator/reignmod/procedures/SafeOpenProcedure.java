/*
 * Reads the owner UUID from the safe's block entity and decides who may open it. With no owner the
 * screen opens for anyone. The owner may open it, and otherwise DomainTreasuryService is asked. A
 * refused player gets a short message and no screen.
 */
package net.mcreator.reignmod.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.reignmod.house.DomainTreasuryService;
import net.mcreator.reignmod.world.inventory.SafeUIMenu;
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the safe's screen for its owner, for whoever may manage the domain treasury it holds, and,
 * when nobody owns it, for everyone (as with an unowned lock). Others are told it is locked.
 */
public class SafeOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof ServerPlayer _ent))
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bpos);
		// A missing block entity counts as unowned, so the screen opens.
		String owner = _blockEntity == null ? "" : _blockEntity.getPersistentData().m_128461_("owner");
		// The checks run in order, so the treasury service is consulted only for a non-owner of an
		// owned safe.
		if (!owner.isEmpty() && !owner.equals(_ent.m_20149_()) && !DomainTreasuryService.canOpenTreasurySafe(_ent, _bpos)) {
			// true shows the message above the hotbar rather than in chat.
			_ent.m_5661_(Component.m_237115_("translation.key.locked"), true);
			return;
		}
		NetworkHooks.openScreen(_ent, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("SafeUI");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// The position travels in the extra-data buffer so the menu knows which safe it
				// shows.
				return new SafeUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
			}
		}, _bpos);
	}
}
