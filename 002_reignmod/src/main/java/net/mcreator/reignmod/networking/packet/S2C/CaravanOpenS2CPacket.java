/*
 * Sends the server's view of a caravan block to the client so it can open the caravan screen. It
 * carries pass and trade-house flags, whether the cargo is valid along with an error key, item
 * names that block sending, the destinations with their hours, risks and prices, and the pending
 * claims. Server code builds it with the first constructor and toBytes writes it. The byte
 * constructor rebuilds it on the client in the same field order, and handle passes every field to
 * CaravanClientPacketHandler.openCaravanScreen. Each list goes on the wire as a count followed by
 * its entries.
 */
package net.mcreator.reignmod.networking.packet.S2C;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.reignmod.client.network.CaravanClientPacketHandler;
import net.mcreator.reignmod.house.CaravanService;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class CaravanOpenS2CPacket {
    private final BlockPos pos;
    private final boolean hasPass;
    private final boolean tradeHouse;
    private final boolean cargoValid;
    private final String errorKey;
    private final List<Component> blockedItems;
    private final List<CaravanService.Destination> destinations;
    private final List<CaravanService.Claim> claims;

    public CaravanOpenS2CPacket(BlockPos pos, boolean hasPass, boolean tradeHouse, boolean cargoValid,
                                String errorKey, List<Component> blockedItems,
                                List<CaravanService.Destination> destinations,
                                List<CaravanService.Claim> claims) {
        this.pos = pos;
        this.hasPass = hasPass;
        this.tradeHouse = tradeHouse;
        this.cargoValid = cargoValid;
        // A null error key becomes an empty string, so toBytes always has a string to write and
        // the client never receives null.
        this.errorKey = errorKey == null ? "" : errorKey;
        // List.copyOf makes unmodifiable copies, so later changes to the caller's lists don't
        // alter what is sent; it throws if a list or any entry is null.
        this.blockedItems = List.copyOf(blockedItems);
        this.destinations = List.copyOf(destinations);
        this.claims = List.copyOf(claims);
    }

    public CaravanOpenS2CPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.hasPass = buf.readBoolean();
        this.tradeHouse = buf.readBoolean();
        this.cargoValid = buf.readBoolean();
        this.errorKey = buf.m_130277_();

        // The count comes first, matching toBytes, and is also used as the initial capacity of the
        // list.
        int blocked = buf.m_130242_();
        this.blockedItems = new ArrayList<>(blocked);
        for (int i = 0; i < blocked; i++) {
            blockedItems.add(buf.m_130238_());
        }

        int destinationCount = buf.m_130242_();
        this.destinations = new ArrayList<>(destinationCount);
        for (int i = 0; i < destinationCount; i++) {
            // Java evaluates arguments left to right, so the two strings are id and name, and the
            // seven ints follow as normalHours, fastHours, normalRisk, fastRisk, normalPrice,
            // fastPrice, guardedPrice, which is the order toBytes writes them.
            destinations.add(new CaravanService.Destination(
                    buf.m_130277_(), buf.m_130277_(),
                    buf.m_130242_(), buf.m_130242_(),
                    buf.m_130242_(), buf.m_130242_(),
                    buf.m_130242_(), buf.m_130242_(),
                    buf.m_130242_()
            ));
        }

        int claimCount = buf.m_130242_();
        this.claims = new ArrayList<>(claimCount);
        for (int i = 0; i < claimCount; i++) {
            // Arguments map in order to id, sourceName, senderName, expiresAt and returned, the
            // same order toBytes writes them.
            claims.add(new CaravanService.Claim(
                    buf.m_130277_(), buf.m_130277_(), buf.m_130277_(),
                    buf.readLong(), buf.readBoolean()
            ));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeBoolean(hasPass);
        buf.writeBoolean(tradeHouse);
        buf.writeBoolean(cargoValid);
        buf.m_130070_(errorKey);
        buf.m_130130_(blockedItems.size());
        blockedItems.forEach(buf::m_130083_);
        buf.m_130130_(destinations.size());
        for (CaravanService.Destination destination : destinations) {
            buf.m_130070_(destination.id());
            buf.m_130070_(destination.name());
            buf.m_130130_(destination.normalHours());
            buf.m_130130_(destination.fastHours());
            buf.m_130130_(destination.normalRisk());
            buf.m_130130_(destination.fastRisk());
            buf.m_130130_(destination.normalPrice());
            buf.m_130130_(destination.fastPrice());
            buf.m_130130_(destination.guardedPrice());
        }
        buf.m_130130_(claims.size());
        for (CaravanService.Claim claim : claims) {
            buf.m_130070_(claim.id());
            buf.m_130070_(claim.sourceName());
            buf.m_130070_(claim.senderName());
            buf.writeLong(claim.expiresAt());
            buf.writeBoolean(claim.returned());
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // DistExecutor runs the screen opening only on the client distribution, so the client-only
        // handler is not called on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> CaravanClientPacketHandler.openCaravanScreen(
                        pos, hasPass, tradeHouse, cargoValid, errorKey,
                        blockedItems, destinations, claims)));
        context.setPacketHandled(true);
    }
}
