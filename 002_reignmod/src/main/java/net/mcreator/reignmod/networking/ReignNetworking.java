/*
 * Sets up a SimpleChannel named reign_mod:networking and registers six packets on it at common
 * setup. Each packet gets a fixed numeric id, a direction, its buffer-reading constructor as
 * decoder, toBytes as encoder and handle run on the main thread. The three send helpers wrap the
 * channel, so packet code never touches CHANNEL directly: one sends to the server, one to a single
 * player, one to every connected player.
 */
package net.mcreator.reignmod.networking;

import net.mcreator.reignmod.networking.packet.C2S.DoorOpenPermissionQueryC2SPacket;
import net.mcreator.reignmod.networking.packet.S2C.ChunkBreakPermissionSyncS2CPacket;
import net.mcreator.reignmod.networking.packet.S2C.DoorOpenPermissionS2CPacket;
import net.mcreator.reignmod.networking.packet.C2S.CaravanActionC2SPacket;
import net.mcreator.reignmod.networking.packet.S2C.CaravanOpenS2CPacket;
import net.mcreator.reignmod.networking.packet.S2C.PlayersPrefixesSyncS2CPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's second channel, for the packets under networking/packet. */
@Mod.EventBusSubscriber(modid = "reign_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReignNetworking {
    /**
     * Both acceptance checks in CHANNEL compare the peer's string with this one for equality, so
     * changing it shuts out any client or server still on the old string.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("reign_mod", "networking"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    @SubscribeEvent
    public static void register(FMLCommonSetupEvent event) {
        // The ids 0 to 5 are given explicitly, so each must stay unique and identical on client
        // and server, whatever order the registrations run in.
        CHANNEL.messageBuilder(PlayersPrefixesSyncS2CPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT).decoder(PlayersPrefixesSyncS2CPacket::new).encoder(PlayersPrefixesSyncS2CPacket::toBytes)
                .consumerMainThread(PlayersPrefixesSyncS2CPacket::handle).add();
        CHANNEL.messageBuilder(ChunkBreakPermissionSyncS2CPacket.class, 1, NetworkDirection.PLAY_TO_CLIENT).decoder(ChunkBreakPermissionSyncS2CPacket::new).encoder(ChunkBreakPermissionSyncS2CPacket::toBytes)
                .consumerMainThread(ChunkBreakPermissionSyncS2CPacket::handle).add();
        // A PLAY_TO_SERVER packet, so only the client sends it, through sendToServer; the other
        // registrations are PLAY_TO_CLIENT, apart from the caravan action.
        CHANNEL.messageBuilder(DoorOpenPermissionQueryC2SPacket.class, 2, NetworkDirection.PLAY_TO_SERVER).decoder(DoorOpenPermissionQueryC2SPacket::new).encoder(DoorOpenPermissionQueryC2SPacket::toBytes)
                .consumerMainThread(DoorOpenPermissionQueryC2SPacket::handle).add();
        CHANNEL.messageBuilder(DoorOpenPermissionS2CPacket.class, 3, NetworkDirection.PLAY_TO_CLIENT).decoder(DoorOpenPermissionS2CPacket::new).encoder(DoorOpenPermissionS2CPacket::toBytes)
                .consumerMainThread(DoorOpenPermissionS2CPacket::handle).add();
        CHANNEL.messageBuilder(CaravanActionC2SPacket.class, 4, NetworkDirection.PLAY_TO_SERVER).decoder(CaravanActionC2SPacket::new).encoder(CaravanActionC2SPacket::toBytes)
                .consumerMainThread(CaravanActionC2SPacket::handle).add();
        CHANNEL.messageBuilder(CaravanOpenS2CPacket.class, 5, NetworkDirection.PLAY_TO_CLIENT).decoder(CaravanOpenS2CPacket::new).encoder(CaravanOpenS2CPacket::toBytes)
                .consumerMainThread(CaravanOpenS2CPacket::handle).add();
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }

    public static void sendToPlayer(Object message, ServerPlayer player) {
        // The supplier gives PacketDistributor the single target player.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void sendToAllPlayers(Object message) {
        // Goes to every player connected to this server.
        CHANNEL.send(PacketDistributor.ALL.noArg(), message);
    }
}
