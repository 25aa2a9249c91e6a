/*
 * Asks the server to set a domain treasury expense level for the safe at a block position. The
 * handler applies it only after checks on the sender: a SafeUIMenu must be open for that exact
 * position, the chunk must be loaded, the player must be close by, and the level must be a valid
 * Domain.ExpenseLevel ordinal.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainTreasuryService;
import net.mcreator.reignmod.world.inventory.SafeUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SafeTreasuryExpenseMessage {
	private final BlockPos pos;
	/**
	 * Ordinal of Domain.ExpenseLevel, so its meaning follows the enum's declaration order.
	 */
	private final int expenseLevel;

	public SafeTreasuryExpenseMessage(BlockPos pos, int expenseLevel) {
		this.pos = pos;
		this.expenseLevel = expenseLevel;
	}

	public SafeTreasuryExpenseMessage(FriendlyByteBuf buffer) {
		// Fields are read in the order encode writes them: position first, then the VarInt level.
		this.pos = buffer.m_130135_();
		this.expenseLevel = buffer.m_130242_();
	}

	public static void encode(SafeTreasuryExpenseMessage message, FriendlyByteBuf buffer) {
		buffer.m_130064_(message.pos);
		buffer.m_130130_(message.expenseLevel);
	}

	public static void handle(SafeTreasuryExpenseMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null) {
				return;
			}

			// The player's currently open container; a message sent while a different screen is
			// open is ignored.
			AbstractContainerMenu menuObj = player.f_36096_;
			if (!(menuObj instanceof SafeUIMenu menu)) {
				return;
			}
			// The menu's stored coordinates must equal the position, so a client cannot change any
			// safe other than the one it opened.
			if (menu.x != message.pos.m_123341_()
					|| menu.y != message.pos.m_123342_()
					|| menu.z != message.pos.m_123343_()) {
				return;
			}
			// The squared distance from the block centre must be at most 64, which means within 8
			// blocks; at 9 blocks it is 81 and the message is rejected.
			if (!player.m_9236_().m_46805_(message.pos)
					|| player.m_20275_(message.pos.m_123341_() + 0.5, message.pos.m_123342_() + 0.5, message.pos.m_123343_() + 0.5) > 64.0) {
				return;
			}

			Domain.ExpenseLevel[] values = Domain.ExpenseLevel.values();
			if (message.expenseLevel < 0 || message.expenseLevel >= values.length) {
				return;
			}

			DomainTreasuryService.setExpenseLevel(player, message.pos, values[message.expenseLevel]);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(
				SafeTreasuryExpenseMessage.class,
				SafeTreasuryExpenseMessage::encode,
				SafeTreasuryExpenseMessage::new,
				SafeTreasuryExpenseMessage::handle
		);
	}
}
