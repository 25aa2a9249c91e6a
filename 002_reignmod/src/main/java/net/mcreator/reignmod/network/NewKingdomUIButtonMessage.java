/*
 * Sends the create press from the new-kingdom window to the server, which founds a kingdom at the
 * window's block. Only the id and the position travel, as four ints in a fixed order shared by
 * buffer and the buffer constructor. handler queues handleButtonAction, which checks the position
 * and runs KingdomCreate2Procedure for id 0.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.KingdomCreate2Procedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewKingdomUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them.
	 */
	public NewKingdomUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public NewKingdomUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(NewKingdomUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(NewKingdomUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender lookup and the action run later on the queued work.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 is the create button: the kingdom is founded with the banner chosen into slot 10
	 * (KingdomCreate2Procedure; KingdomCreateProcedure wants a name box this window lacks).
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			// Unlike the market procedures, this one also receives the block position along with
			// the sender; any id other than 0 is ignored.
			KingdomCreate2Procedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands buffer, the buffer constructor and handler to ReignModMod.addNetworkMessage during
		// common setup.
		ReignModMod.addNetworkMessage(NewKingdomUIButtonMessage.class, NewKingdomUIButtonMessage::buffer, NewKingdomUIButtonMessage::new, NewKingdomUIButtonMessage::handler);
	}
}
