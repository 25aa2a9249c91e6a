/*
 * Holds the player and block position for a slotless menu, and defines the message that carries
 * that menu's state from a sending player. The message holds a mode, a position and string pairs
 * of widget state: buffer writes it, the reading constructor decodes it in the same order, handler
 * queues handleOtherAction with the sender, and that method, after a position check, passes the
 * auto-war checkbox to HouseAutoWarSetProcedure for mode 0. registerMessage adds the message to
 * the mod's network channel at common setup.
 */
package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.procedures.HouseAutoWarSetProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

public class HouseWarUIMenu extends AbstractContainerMenu {
	/**
	 * Static, so one map is shared by every instance of this menu.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public HouseWarUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.HOUSE_WAR_UI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Without extra data the coordinates stay 0, 0, 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	/**
	 * True for any player, so the menu never ends itself here.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Returns the empty stack for any index.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}

	/** The screen's state sent every tick: mode 0 carries the auto-war checkbox. */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class HouseWarUIOtherMessage {
		/**
		 * Immutable once built; textstate maps widget keys such as "checkboxin:autowar" to their
		 * text values.
		 */
		private final int mode, x, y, z;
		private final HashMap<String, String> textstate;

		/**
		 * Decoding side of buffer: it must read mode, x, y, z, the pair count and then each key
		 * before its value, exactly as buffer writes them, or every later field is misread.
		 */
		public HouseWarUIOtherMessage(FriendlyByteBuf buffer) {
			this.mode = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.textstate = new HashMap<>();
			// A count of 0 leaves the map empty; a repeated key keeps the value that comes last.
			for (int i = buffer.m_130242_(); i > 0; i--)
				this.textstate.put(buffer.m_130277_(), buffer.m_130277_());
		}

		/**
		 * Keeps the caller's map itself rather than a copy.
		 */
		public HouseWarUIOtherMessage(int mode, int x, int y, int z, HashMap<String, String> textstate) {
			this.mode = mode;
			this.x = x;
			this.y = y;
			this.z = z;
			this.textstate = textstate;
		}

		/**
		 * Encodes the message for the network; the field order here is the contract with the
		 * reading constructor.
		 */
		public static void buffer(HouseWarUIOtherMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.mode);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			buffer.m_130130_(message.textstate.size());
			message.textstate.forEach((key, value) -> buffer.m_130070_(key).m_130070_(value));
		}

		/**
		 * Defers the work to the context's work queue with the sending player, then marks the
		 * packet handled straight away.
		 */
		public static void handler(HouseWarUIOtherMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleOtherAction(context.getSender(), message.mode, message.x, message.y, message.z, message.textstate));
			context.setPacketHandled(true);
		}

		/**
		 * Does nothing when the block position fails m_46805_, so a message can't reach an
		 * arbitrary place.
		 */
		public static void handleOtherAction(Player entity, int mode, int x, int y, int z, HashMap<String, String> textstate) {
			Level world = entity.m_9236_();
			// security measure to prevent arbitrary chunk generation
			if (!world.m_46805_(new BlockPos(x, y, z)))
				return;
			// Only mode 0 has an effect. The checkbox counts as set only for the exact string
			// "true": "true" passes true, while "TRUE" or a missing key passes false.
			if (mode == 0)
				HouseAutoWarSetProcedure.execute(world, x, y, z, entity, "true".equals(textstate.get("checkboxin:autowar")));
		}

		/**
		 * Runs at common setup and hands the encoder, decoder and handler to
		 * ReignModMod.addNetworkMessage.
		 */
		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			ReignModMod.addNetworkMessage(HouseWarUIOtherMessage.class, HouseWarUIOtherMessage::buffer, HouseWarUIOtherMessage::new, HouseWarUIOtherMessage::handler);
		}
	}
}
