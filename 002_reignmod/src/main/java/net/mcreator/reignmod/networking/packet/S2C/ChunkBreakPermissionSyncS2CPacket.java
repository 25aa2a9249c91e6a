/*
 * Sends the client the protection state of one chunk. It carries whether the player may break
 * blocks there, the house level, the protection coefficient, and four flags for war, siege, strong
 * walls and order protection. handle passes all of it on the client's work queue to
 * ClientPlayerData.setLastKnownChunk.
 */
package net.mcreator.reignmod.networking.packet.S2C;

import java.util.function.Supplier;

import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ChunkBreakPermissionSyncS2CPacket {
    private final int chunkX;
    private final int chunkZ;
    private final boolean canBreak;
    private final int houseLevel;
    private final double protectionCoefficient;
    private final boolean warStateEnabled;
    private final boolean siegeStateEnabled;
    private final boolean strongWallsEnabled;
    private final boolean orderProtectionEnabled;

    /**
     * Parameters take the four flags before houseLevel and protectionCoefficient, which differs
     * from the wire order, so callers must follow this parameter order rather than the order of
     * the fields or of the bytes.
     */
    public ChunkBreakPermissionSyncS2CPacket(int chunkX, int chunkZ, boolean canBreak,
                                             boolean warStateEnabled, boolean siegeStateEnabled,
                                             boolean strongWallsEnabled, boolean orderProtectionEnabled,
                                             int houseLevel, double protectionCoefficient) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.canBreak = canBreak;
        this.houseLevel = houseLevel;
        this.protectionCoefficient = protectionCoefficient;
        this.warStateEnabled = warStateEnabled;
        this.siegeStateEnabled = siegeStateEnabled;
        this.strongWallsEnabled = strongWallsEnabled;
        this.orderProtectionEnabled = orderProtectionEnabled;
    }

    /**
     * Reads in exactly the order toBytes writes: two chunk ints, the house level, the coefficient
     * as a double, then canBreak and the four flags. Swapping two reads of the same type would
     * silently exchange values, for example war and siege.
     */
    public ChunkBreakPermissionSyncS2CPacket(FriendlyByteBuf buf) {
        this.chunkX = buf.readInt();
        this.chunkZ = buf.readInt();
        this.houseLevel = buf.readInt();
        this.protectionCoefficient = buf.readDouble();
        this.canBreak = buf.readBoolean();
        this.warStateEnabled = buf.readBoolean();
        this.siegeStateEnabled = buf.readBoolean();
        this.strongWallsEnabled = buf.readBoolean();
        this.orderProtectionEnabled = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(chunkX);
        buf.writeInt(chunkZ);
        buf.writeInt(houseLevel);
        buf.writeDouble(protectionCoefficient);
        buf.writeBoolean(canBreak);
        buf.writeBoolean(warStateEnabled);
        buf.writeBoolean(siegeStateEnabled);
        buf.writeBoolean(strongWallsEnabled);
        buf.writeBoolean(orderProtectionEnabled);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Arguments follow the constructor's order, with the flags first and the level and
            // coefficient last.
            ClientPlayerData.setLastKnownChunk(chunkX, chunkZ, canBreak, warStateEnabled, siegeStateEnabled, strongWallsEnabled, orderProtectionEnabled, houseLevel, protectionCoefficient);
        });
        context.setPacketHandled(true);
    }
}
