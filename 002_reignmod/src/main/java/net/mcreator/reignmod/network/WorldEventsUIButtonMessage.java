/*
 * Carries a button press from the world events window to the server: the button's id, a block
 * position and a map of text fields. The buffer method and the FriendlyByteBuf constructor must
 * write and read the fields in the same order. registerMessage hands both, with handler, to
 * ReignModMod at common setup. On the server, handler queues handleButtonAction on the main thread
 * with the sending player, and only button 0 does anything, by running OpenWorldEventsUIProcedure.
 */
package net.mcreator.reignmod.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.OpenWorldEventsUIProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldEventsUIButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public WorldEventsUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		// A count comes first, then that many key/value pairs, as buffer writes them; a count of
		// zero leaves the map empty. Java evaluates put's arguments left to right, so each key is
		// read before its value.
		for (int i = buffer.m_130242_(); i > 0; i--)
			this.textstate.put(buffer.m_130277_(), buffer.m_130277_());
	}

	public WorldEventsUIButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(WorldEventsUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		// The size goes out before the pairs so the decoding loop knows how many pairs follow.
		buffer.m_130130_(message.textstate.size());
		message.textstate.forEach((key, value) -> buffer.m_130070_(key).m_130070_(value));
	}

	public static void handler(WorldEventsUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The queued work runs later on the main thread, where getSender gives the player who sent
		// the packet.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		// The packet is marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	/** 0 is the event tab's button: it opens the fund's event tab afresh. */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Any other button id passes the position check and then does nothing.
		if (buttonID == 0) {
			OpenWorldEventsUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs once at common setup on the mod event bus, to which the class annotation subscribes
		// it.
		ReignModMod.addNetworkMessage(WorldEventsUIButtonMessage.class, WorldEventsUIButtonMessage::buffer, WorldEventsUIButtonMessage::new, WorldEventsUIButtonMessage::handler);
	}
}
