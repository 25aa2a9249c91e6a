/*
 * Carries a soldier-window button press to the server and turns it into an additional-licence
 * action there. The message holds a button id, a block position and a string map. buffer and the
 * buffer-reading constructor must keep the same field order: four ints, then a count followed by
 * key/value string pairs. handler queues handleButtonAction on the server thread, and that method
 * returns early unless the position passes the world check. registerMessage registers the message
 * during common setup.
 */
package net.mcreator.reignmod.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.AddLicenseLvlUpProcedure;
import net.mcreator.reignmod.procedures.ChooseSoldierProcedure;
import net.mcreator.reignmod.procedures.RefuseAddLicenseProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoldierWindowButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public SoldierWindowButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		// The loop runs once per stored entry, and a count of zero leaves the map empty. Because
		// of left-to-right argument evaluation, each pair is read key first, then value.
		for (int i = buffer.m_130242_(); i > 0; i--)
			this.textstate.put(buffer.m_130277_(), buffer.m_130277_());
	}

	public SoldierWindowButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		// The map reference is stored as given, with no copy made.
		this.textstate = textstate;
	}

	public static void buffer(SoldierWindowButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130130_(message.textstate.size());
		message.textstate.forEach((key, value) -> buffer.m_130070_(key).m_130070_(value));
	}

	public static void handler(SoldierWindowButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is looked up inside the queued task, on the main thread, rather than when the
		// packet arrives.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 selects the licence, 2 refuses it, 3 to 7 raise it to levels 1 to 5. Id 1 is the tab button,
	 * with no action.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			ChooseSoldierProcedure.execute(entity);
		}
		if (buttonID == 2) {
			RefuseAddLicenseProcedure.execute(world, entity);
		}
		// For ids 3 to 7, the level passed is the id minus two. For example, id 5 asks
		// AddLicenseLvlUpProcedure for level 3, and id 7 asks for level 5.
		if (buttonID == 3) {
			AddLicenseLvlUpProcedure.execute(world, entity, 1);
		}
		if (buttonID == 4) {
			AddLicenseLvlUpProcedure.execute(world, entity, 2);
		}
		if (buttonID == 5) {
			AddLicenseLvlUpProcedure.execute(world, entity, 3);
		}
		if (buttonID == 6) {
			AddLicenseLvlUpProcedure.execute(world, entity, 4);
		}
		if (buttonID == 7) {
			AddLicenseLvlUpProcedure.execute(world, entity, 5);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(SoldierWindowButtonMessage.class, SoldierWindowButtonMessage::buffer, SoldierWindowButtonMessage::new, SoldierWindowButtonMessage::handler);
	}
}
