/*
 * Carries a domain religion choice from client to server as the enum's ordinal and applies it
 * through DomainReligionService for the sending player.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DomainReligionSelectMessage {
	/**
	 * The wire value is the position in Domain.Religion's declaration order, so both sides must
	 * share that order; reordering the enum changes what each number means.
	 */
	private final int religionOrdinal;

	public DomainReligionSelectMessage(Domain.Religion religion) {
		// A null religion is sent as NONE.
		this.religionOrdinal = religion == null ? Domain.Religion.NONE.ordinal() : religion.ordinal();
	}

	public DomainReligionSelectMessage(FriendlyByteBuf buffer) {
		// Read as a VarInt, matching encode.
		this.religionOrdinal = buffer.m_130242_();
	}

	public static void encode(DomainReligionSelectMessage message, FriendlyByteBuf buffer) {
		buffer.m_130130_(message.religionOrdinal);
	}

	public static void handle(DomainReligionSelectMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs later on the main thread, while the packet is marked handled right away.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			Domain.Religion[] values = Domain.Religion.values();
			// A missing sender or an ordinal outside the enum, such as -1 or values.length, drops
			// the packet without any change.
			if (player == null || message.religionOrdinal < 0 || message.religionOrdinal >= values.length) {
				return;
			}
			DomainReligionService.setReligion(player, values[message.religionOrdinal]);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(DomainReligionSelectMessage.class, DomainReligionSelectMessage::encode, DomainReligionSelectMessage::new, DomainReligionSelectMessage::handle);
	}
}
