/*
 * Sends the name map from the server to the client as a count followed by that many UUID-string
 * and name pairs. The buffer constructor rebuilds the map in a new HashMap. handle then replaces
 * the client's whole map through setPlayersPrefixes on the main thread, so any name missing from a
 * packet is dropped.
 */
package net.mcreator.reignmod.networking.packet.S2C;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Every online player's display name by UUID string; the client keeps it in ClientPlayerData. */
public class PlayersPrefixesSyncS2CPacket {
    private final Map<String, String> prefixes;

    public PlayersPrefixesSyncS2CPacket(Map<String, String> prefixes) {
        this.prefixes = prefixes;
    }

    public PlayersPrefixesSyncS2CPacket(FriendlyByteBuf buf) {
        this.prefixes = new HashMap<>();
        // Java evaluates put's arguments left to right, so each key is read before its value. A
        // count of zero empties the client's map once the packet is handled.
        for (int i = buf.m_130242_(); i > 0; i--)
            this.prefixes.put(buf.m_130277_(), buf.m_130277_());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130130_(prefixes.size());
        prefixes.forEach((uuid, name) -> buf.m_130070_(uuid).m_130070_(name));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientPlayerData.setPlayersPrefixes(prefixes));
        context.setPacketHandled(true);
    }
}
