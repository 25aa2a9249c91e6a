/*
 * Turns buttons on the king's table into server-side changes to the armour, ores and private-shop
 * taxes. Unlike the licence messages, it carries no text-field map, only four ints. buffer writes
 * them and the buffer constructor reads them in the same order. handler queues handleButtonAction,
 * which checks the position. It then requires the sender's open menu to be a KingTableMenu before
 * dispatching on the id.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.procedures.ArmordownProcedure;
import net.mcreator.reignmod.procedures.ArmorupProcedure;
import net.mcreator.reignmod.procedures.OresdownProcedure;
import net.mcreator.reignmod.procedures.OresupProcedure;
import net.mcreator.reignmod.procedures.PrivatedownProcedure;
import net.mcreator.reignmod.procedures.PrivateupProcedure;
import net.mcreator.reignmod.world.inventory.KingTableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KingTableButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads exactly the four ints buffer writes, in the same order; adding a field means changing
	 * both methods.
	 */
	public KingTableButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public KingTableButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(KingTableButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(KingTableButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender lookup and the action run later on the queued work.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 and 1 raise and lower the armour tax, 2 and 3 the ores tax, 4 and 5 the private shops' tax;
	 * only from the king's table.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// The id alone could be sent from any window, so the menu in the sender's f_36096_ must be
		// a KingTableMenu; any other menu ends the call with no change.
		if (!(entity.f_36096_ instanceof KingTableMenu))
			return;
		// The procedures receive only the level, so each change applies to the whole world. The
		// position serves only the checks above, and ids outside 0 to 5 do nothing.
		if (buttonID == 0) {
			ArmorupProcedure.execute(world);
		}
		if (buttonID == 1) {
			ArmordownProcedure.execute(world);
		}
		if (buttonID == 2) {
			OresupProcedure.execute(world);
		}
		if (buttonID == 3) {
			OresdownProcedure.execute(world);
		}
		if (buttonID == 4) {
			PrivateupProcedure.execute(world);
		}
		if (buttonID == 5) {
			PrivatedownProcedure.execute(world);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands buffer, the buffer constructor and handler to ReignModMod.addNetworkMessage during
		// common setup.
		ReignModMod.addNetworkMessage(KingTableButtonMessage.class, KingTableButtonMessage::buffer, KingTableButtonMessage::new, KingTableButtonMessage::handler);
	}
}
