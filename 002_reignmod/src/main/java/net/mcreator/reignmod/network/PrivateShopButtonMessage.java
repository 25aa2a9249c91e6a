/*
 * Relays private shop window buttons to the server: one buys from the shop at the given block, the
 * other empties it for its owner. Each press carries four ints, written by buffer and read back in
 * the same order by the buffer constructor. handler queues handleButtonAction. That method checks
 * the position and, for the clear button, the sender's open menu.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.PrivateShopBuyProcedure;
import net.mcreator.reignmod.procedures.PrivateShopClearButtonProcedure;
import net.mcreator.reignmod.world.inventory.PrivateShopMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PrivateShopButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them.
	 */
	public PrivateShopButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PrivateShopButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(PrivateShopButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(PrivateShopButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender lookup and the action run later on the queued work.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 buys one of the goods; 1, for the owner only, takes the goods back out of the shop.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Buying has no owner or menu check here, so any sender can use id 0.
		if (buttonID == 0) {
			PrivateShopBuyProcedure.execute(world, x, y, z, entity);
		}
		// Clearing needs the menu in f_36096_ to be a PrivateShopMenu whose isOwner() is true;
		// otherwise id 1 does nothing.
		if (buttonID == 1 && entity.f_36096_ instanceof PrivateShopMenu _menu && _menu.isOwner()) {
			PrivateShopClearButtonProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands buffer, the buffer constructor and handler to ReignModMod.addNetworkMessage during
		// common setup.
		ReignModMod.addNetworkMessage(PrivateShopButtonMessage.class, PrivateShopButtonMessage::buffer, PrivateShopButtonMessage::new, PrivateShopButtonMessage::handler);
	}
}
