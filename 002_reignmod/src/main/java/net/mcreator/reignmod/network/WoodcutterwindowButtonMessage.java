/*
 * Carries a woodcutter-window button press to the server and turns it into a main-licence action
 * there. Each message has a button id, a block position and a text map, written by buffer and read
 * back by the buffer-reading constructor in the same order. handler queues handleButtonAction on
 * the server thread; that method returns early if the position fails the world check and otherwise
 * picks a procedure by id. The id-to-procedure table matches the smith window's, except that id 0
 * chooses the woodcutter licence.
 */
package net.mcreator.reignmod.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.ChooseWoodcutterProcedure;
import net.mcreator.reignmod.procedures.MainLicenseLvlUpProcedure;
import net.mcreator.reignmod.procedures.RefuseLicenseProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WoodcutterwindowButtonMessage {
	/**
	 * Only the world check uses x, y and z; the procedures receive just the world and the player.
	 */
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public WoodcutterwindowButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		// A count comes first, then the pairs. An empty map costs only that count, and a repeated
		// key on the wire keeps its last value.
		for (int i = buffer.m_130242_(); i > 0; i--)
			this.textstate.put(buffer.m_130277_(), buffer.m_130277_());
	}

	public WoodcutterwindowButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		// Stores the given map by reference, without copying it.
		this.textstate = textstate;
	}

	public static void buffer(WoodcutterwindowButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130130_(message.textstate.size());
		message.textstate.forEach((key, value) -> buffer.m_130070_(key).m_130070_(value));
	}

	public static void handler(WoodcutterwindowButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Forge runs this later on the main thread. The handled flag below is set before it does.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 selects the licence, 2 refuses it; 3 and 4 raise it to levels 1 and 2, 5 and 6 to level 3
	 * on the left (upper) and right (lower) branch, 7 and 8 to levels 4 and 5. Id 1 is the tab button,
	 * with no action.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Each id matches at most one of the separate tests. Ids 5 and 6 both request level 3 and
		// differ only in the final flag: 5 passes false and 6 passes true.
		if (buttonID == 0) {
			ChooseWoodcutterProcedure.execute(entity);
		}
		if (buttonID == 2) {
			RefuseLicenseProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			MainLicenseLvlUpProcedure.execute(world, entity, 1, false);
		}
		if (buttonID == 4) {
			MainLicenseLvlUpProcedure.execute(world, entity, 2, false);
		}
		if (buttonID == 5) {
			MainLicenseLvlUpProcedure.execute(world, entity, 3, false);
		}
		if (buttonID == 6) {
			MainLicenseLvlUpProcedure.execute(world, entity, 3, true);
		}
		if (buttonID == 7) {
			MainLicenseLvlUpProcedure.execute(world, entity, 4, false);
		}
		if (buttonID == 8) {
			MainLicenseLvlUpProcedure.execute(world, entity, 5, false);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(WoodcutterwindowButtonMessage.class, WoodcutterwindowButtonMessage::buffer, WoodcutterwindowButtonMessage::new, WoodcutterwindowButtonMessage::handler);
	}
}
