/*
 * Carries a player's caravan request from client to server. The request is either a dispatch, with
 * a destination, a recipient and fast and guarded options, or a claim of a shipment, and both are
 * tied to a block position. The byte constructor must read fields in exactly the order toBytes
 * writes them: action, position, two strings, then two booleans. On the server, handle queues the
 * work, drops the request when there is no sender or the sender is too far from the block, and
 * otherwise passes it to CaravanService.dispatch or CaravanService.claim.
 */
package net.mcreator.reignmod.networking.packet.C2S;

import java.util.function.Supplier;

import net.mcreator.reignmod.house.CaravanService;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class CaravanActionC2SPacket {
    public enum Action { DISPATCH, CLAIM }

    private final Action action;
    private final BlockPos pos;
    /**
     * Holds the destination id for DISPATCH and the shipment id for CLAIM; recipient, fast and
     * guarded are used only by DISPATCH but are always written and read.
     */
    private final String destinationOrShipment;
    private final String recipient;
    private final boolean fast;
    private final boolean guarded;

    public CaravanActionC2SPacket(Action action, BlockPos pos, String destinationOrShipment,
                                  String recipient, boolean fast, boolean guarded) {
        this.action = action;
        this.pos = pos;
        this.destinationOrShipment = destinationOrShipment;
        this.recipient = recipient;
        this.fast = fast;
        this.guarded = guarded;
    }

    public CaravanActionC2SPacket(FriendlyByteBuf buf) {
        this.action = buf.m_130066_(Action.class);
        this.pos = buf.m_130135_();
        this.destinationOrShipment = buf.m_130277_();
        this.recipient = buf.m_130277_();
        this.fast = buf.readBoolean();
        this.guarded = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.m_130064_(pos);
        buf.m_130070_(destinationOrShipment);
        buf.m_130070_(recipient);
        buf.writeBoolean(fast);
        buf.writeBoolean(guarded);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The lambda runs later on the main thread, while setPacketHandled below marks the packet
        // handled at once.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Ignore requests from players farther than 8 blocks from the caravan block
            if (player == null || player.m_20275_(pos.m_123341_() + 0.5d, pos.m_123342_() + 0.5d, pos.m_123343_() + 0.5d) > 64d) {
                return;
            }
            if (action == Action.DISPATCH) {
                CaravanService.dispatch(player, pos, destinationOrShipment, recipient, fast, guarded);
            } else {
                CaravanService.claim(player, pos, destinationOrShipment);
            }
        });
        context.setPacketHandled(true);
    }
}
