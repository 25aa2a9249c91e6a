/*
 * Sends a religion leader ability id from client to server, where ReligionLeadershipService
 * activates it for the sender and then syncs that player's leader status.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReligionLeaderAbilityMessage {
	/**
	 * Never null, because the constructor turns null into an empty string.
	 */
	private final String abilityId;

	public ReligionLeaderAbilityMessage(String abilityId) {
		this.abilityId = abilityId == null ? "" : abilityId;
	}

	public ReligionLeaderAbilityMessage(FriendlyByteBuf buffer) {
		// Both reading and writing limit the id to 64 characters, so ids must stay within that
		// length.
		this.abilityId = buffer.m_130136_(64);
	}

	public static void buffer(ReligionLeaderAbilityMessage message, FriendlyByteBuf buffer) {
		buffer.m_130072_(message.abilityId, 64);
	}

	public static void handler(ReligionLeaderAbilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the main thread; a packet with no sender is ignored.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null) return;
			ReligionLeadershipService.activateAbility(player, message.abilityId);
			// The sync comes after activation so the client receives the status that results from
			// it.
			ReligionLeadershipService.syncLeaderStatus(player);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ReignModMod.addNetworkMessage(
			ReligionLeaderAbilityMessage.class,
			ReligionLeaderAbilityMessage::buffer,
			ReligionLeaderAbilityMessage::new,
			ReligionLeaderAbilityMessage::handler
		);
	}
}
