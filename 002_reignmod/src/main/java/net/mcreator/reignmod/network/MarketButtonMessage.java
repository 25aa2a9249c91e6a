/*
 * Relays market window buttons to the server, where the sending player buys in fixed quantities or
 * clears the chosen goods. Each press carries four ints, written by buffer and read back in the
 * same order by the buffer constructor. handler queues the work for later. handleButtonAction then
 * checks the position and picks one procedure by id.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.Buy16Procedure;
import net.mcreator.reignmod.procedures.Buy4Procedure;
import net.mcreator.reignmod.procedures.BuyProcedure;
import net.mcreator.reignmod.procedures.ClearMarketSlotsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MarketButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them; changing one side means changing the
	 * other.
	 */
	public MarketButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MarketButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MarketButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MarketButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender lookup and the action run later on the queued work, not in the decode step.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0, 1 and 2 buy one, four and sixteen of the chosen goods; 3 clears the choice.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// No menu check is made here. The procedures get only the level and the player, so the
		// position never reaches them, and ids other than 0 to 3 do nothing.
		if (buttonID == 0) {
			BuyProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			Buy4Procedure.execute(world, entity);
		}
		if (buttonID == 2) {
			Buy16Procedure.execute(world, entity);
		}
		if (buttonID == 3) {
			ClearMarketSlotsProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands buffer, the buffer constructor and handler to ReignModMod.addNetworkMessage during
		// common setup.
		ReignModMod.addNetworkMessage(MarketButtonMessage.class, MarketButtonMessage::buffer, MarketButtonMessage::new, MarketButtonMessage::handler);
	}
}
