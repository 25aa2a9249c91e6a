/*
 * Carries a door position and its open permission from the server to the client. The buffer
 * constructor reads the position and then the flag, in the order toBytes writes them. handle
 * stores both with ClientPlayerData.setLastKnownDoor on the main thread, replacing whatever door
 * was kept before.
 */
package net.mcreator.reignmod.networking.packet.S2C;

import java.util.function.Supplier;

import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** The server's answer to DoorOpenPermissionQueryC2SPacket; the client keeps it as the last known door. */
public class DoorOpenPermissionS2CPacket {
    private final BlockPos pos;
    private final boolean available;

    public DoorOpenPermissionS2CPacket(BlockPos pos, boolean available) {
        this.pos = pos;
        this.available = available;
    }

    public DoorOpenPermissionS2CPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.available = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeBoolean(available);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientPlayerData.setLastKnownDoor(pos, available));
        // The packet is marked handled before the queued store runs.
        context.setPacketHandled(true);
    }
}
