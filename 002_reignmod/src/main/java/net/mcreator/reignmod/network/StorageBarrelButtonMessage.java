/*
 * Sends a storage-barrel category choice from client to server. The wire format is four ints, 16
 * bytes in all: button id, then x, y and z, written by buffer and read back in the same order by
 * the buffer-reading constructor. handler queues handleButtonAction on the server thread, which
 * checks the position before passing the id on as the category.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.StorageBarrelCategorySetProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StorageBarrelButtonMessage {
	private final int buttonID, x, y, z;

	public StorageBarrelButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * Used by the sender side, and it takes no text map, unlike the licence windows.
	 */
	public StorageBarrelButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(StorageBarrelButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(StorageBarrelButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the main thread once Forge drains its queue. setPacketHandled does not wait for
		// this to happen.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 1 to 9 choose that category.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// The button id itself is the category number. For example, id 4 calls the procedure with
		// 4, while 0 or 10 fail the range test and nothing happens.
		if (buttonID >= 1 && buttonID <= 9) {
			StorageBarrelCategorySetProcedure.execute(entity, buttonID);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(StorageBarrelButtonMessage.class, StorageBarrelButtonMessage::buffer, StorageBarrelButtonMessage::new, StorageBarrelButtonMessage::handler);
	}
}
