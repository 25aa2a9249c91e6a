/*
 * Carries a button press from the house war window to the server, where it either switches back to
 * the incubator window or changes the war state at the given block. The wire format and dispatch
 * path match the incubator message. Fields are written by buffer and read by the buffer
 * constructor in one fixed order. handler queues the work, and handleButtonAction checks the
 * position and then dispatches on the id.
 */
package net.mcreator.reignmod.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.HouseIncubatorOpenProcedure;
import net.mcreator.reignmod.procedures.HouseWarStateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HouseWarUIButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public HouseWarUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		// Reads the text-field count, then that many key and value pairs, in the order buffer
		// writes them; a zero count leaves the map empty.
		for (int i = buffer.m_130242_(); i > 0; i--)
			this.textstate.put(buffer.m_130277_(), buffer.m_130277_());
	}

	public HouseWarUIButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(HouseWarUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130130_(message.textstate.size());
		message.textstate.forEach((key, value) -> buffer.m_130070_(key).m_130070_(value));
	}

	public static void handler(HouseWarUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action runs later on the queued work, not while the packet is decoded.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 is the tab back to the incubator's window, 1 the war tab itself (no action); 2 declares a
	 * siege, 3 war, and 4 removes the suspicion, ending the war.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			// The same procedure opens both tabs: the incubator window passes true and this window
			// passes false.
			HouseIncubatorOpenProcedure.execute(world, x, y, z, entity, false);
		}
		// The raw id is passed on rather than translated, so HouseWarStateProcedure's own
		// numbering must stay in step with these buttons. Id 1 and any id above 4 fall through
		// with no effect.
		if (buttonID >= 2 && buttonID <= 4) {
			HouseWarStateProcedure.execute(world, x, y, z, entity, buttonID);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands buffer, the buffer constructor and handler to ReignModMod.addNetworkMessage once
		// common setup fires.
		ReignModMod.addNetworkMessage(HouseWarUIButtonMessage.class, HouseWarUIButtonMessage::buffer, HouseWarUIButtonMessage::new, HouseWarUIButtonMessage::handler);
	}
}
