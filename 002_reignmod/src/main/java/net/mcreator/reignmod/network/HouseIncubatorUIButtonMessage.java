/*
 * Carries a button press from the house incubator window to the server and runs the matching house
 * action there. The client builds an instance from the button id, the block position and a map of
 * text fields. buffer writes those values in a fixed order and the buffer constructor reads them
 * back in the same order, so the two must change together. handler defers handleButtonAction to
 * the work queue and marks the packet handled. registerMessage hands the encoder, decoder and
 * handler to ReignModMod.addNetworkMessage during common setup.
 */
package net.mcreator.reignmod.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseDoctrineService;
import net.mcreator.reignmod.house.HouseRoleService;
import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.procedures.DeleteClaimProcedure;
import net.mcreator.reignmod.procedures.DeleteFirstClaimProcedure;
import net.mcreator.reignmod.procedures.HouseIncubatorOpenProcedure;
import net.mcreator.reignmod.procedures.HouseTraditionChooseProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HouseIncubatorUIButtonMessage {
	/**
	 * Block position of the window; the check at the start of handleButtonAction and every
	 * procedure that takes a position use it.
	 */
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public HouseIncubatorUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		// The pair count comes first, then each pass reads a key and its value, mirroring the
		// forEach in buffer; a count of zero leaves the map empty.
		for (int i = buffer.m_130242_(); i > 0; i--)
			this.textstate.put(buffer.m_130277_(), buffer.m_130277_());
	}

	public HouseIncubatorUIButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(HouseIncubatorUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130130_(message.textstate.size());
		message.textstate.forEach((key, value) -> buffer.m_130070_(key).m_130070_(value));
	}

	public static void handler(HouseIncubatorUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender lookup and the action run later on the queued work rather than in the decode
		// step; the packet is marked handled without waiting for them.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 1 is the tab to the war window; 2 deletes the claim of the obelisk's owner (the lord's house
	 * claim at his incubator, a knight's domain claim at his foundation); 10 to 15 choose a
	 * tradition and 20 to 27 a doctrine, in the order of their enums.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 1) {
			HouseIncubatorOpenProcedure.execute(world, x, y, z, entity, true);
		}
		// Only the player whose m_20149_ value equals what HouseRoleService.getIncubatorLordUUID
		// returns for this position may delete; if that call returns null, equals is false and
		// nothing happens.
		if (buttonID == 2 && entity.m_20149_().equals(HouseRoleService.getIncubatorLordUUID(world, new BlockPos(x, y, z)))) {
			// The block at the position picks the procedure: an INCUBATOR block gets
			// DeleteFirstClaimProcedure, and any other block gets DeleteClaimProcedure.
			if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ReignModModBlocks.INCUBATOR.get())
				DeleteFirstClaimProcedure.execute(world, x, y, z, entity);
			else
				DeleteClaimProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID >= 10 && buttonID <= 15) {
			// The id minus 10 indexes the Tradition constants, so 10 picks index 0 and 15 picks
			// index 5; the enum needs at least six constants or this throws.
			HouseTraditionChooseProcedure.execute(world, x, y, z, entity, House.Tradition.values()[buttonID - 10]);
		}
		// The id minus 19 indexes the Doctrine constants, so 20 picks index 1 and 27 picks index
		// 8, and the enum needs at least nine constants; a sender that is not a ServerPlayer is
		// ignored.
		if (buttonID >= 20 && buttonID <= 27 && entity instanceof ServerPlayer player) {
			HouseDoctrineService.chooseDoctrine(player, new BlockPos(x, y, z), House.Doctrine.values()[buttonID - 19]);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(HouseIncubatorUIButtonMessage.class, HouseIncubatorUIButtonMessage::buffer, HouseIncubatorUIButtonMessage::new, HouseIncubatorUIButtonMessage::handler);
	}
}
