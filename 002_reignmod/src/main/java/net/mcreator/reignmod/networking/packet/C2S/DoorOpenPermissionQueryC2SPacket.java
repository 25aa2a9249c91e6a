/*
 * A packet the client sends with a door position, and the server's handling of it. handle reads
 * the owner and the lock type from the block entity's persistent data. It replies with
 * DoorOpenPermissionS2CPacket through ReignNetworking.sendToPlayer, and canOpen maps each lock
 * type to the rule for who may open it.
 */
package net.mcreator.reignmod.networking.packet.C2S;

import java.util.Objects;
import java.util.function.Supplier;

import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.mcreator.reignmod.claim.capital.CapitalClaimSavedData;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.networking.ReignNetworking;
import net.mcreator.reignmod.networking.packet.S2C.DoorOpenPermissionS2CPacket;
import net.mcreator.reignmod.procedures.IsKingProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * The client asks whether its player may open the private trapdoor at pos. The server answers with
 * DoorOpenPermissionS2CPacket, by the lock rules the trapdoor's own check uses: a door without an
 * owner is open to all.
 */
public class DoorOpenPermissionQueryC2SPacket {
    private final BlockPos pos;

    public DoorOpenPermissionQueryC2SPacket(BlockPos pos) {
        this.pos = pos;
    }

    public DoorOpenPermissionQueryC2SPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // No reply is sent when there is no sender or the position fails the world check, so
            // the client keeps its previous last known door.
            if (player == null || !player.m_9236_().m_46805_(pos))
                return;
            BlockEntity blockEntity = player.m_9236_().m_7702_(pos);
            // A position without a block entity is read from an empty tag, so it is treated like a
            // block with no lock data.
            CompoundTag lock = blockEntity == null ? new CompoundTag() : blockEntity.getPersistentData();
            String owner = lock.m_128461_("owner");
            ReignNetworking.sendToPlayer(new DoorOpenPermissionS2CPacket(pos, owner.isEmpty() || canOpen(player, owner, lock.m_128461_("lock_type"))), player);
        });
        context.setPacketHandled(true);
    }

    private static boolean canOpen(ServerPlayer sp, String owner, String lockType) {
        // Each lock type has its own rule, and an unknown type gives false. For "domain", the
        // player is let in if they are the owner, if the owner is a knight whose lord is the
        // player, or if the player's domain knight is the owner.
        return switch (lockType) {
            case "personal" -> sp.m_20149_().equals(owner);
            // Objects.equals keeps a player without a house lord from matching. The owner is never
            // empty here, because handle tests that before calling canOpen.
            case "house" -> Objects.equals(HouseManager.getPlayerHouseLord(sp), owner);
            case "domain" -> sp.m_20149_().equals(owner) || Objects.equals(HouseManager.getDomainLordByKnight(owner), sp.m_20149_()) || Objects.equals(HouseManager.getPlayerDomainKnight(sp), owner);
            case "royal" -> KingdomManager.isPlayerInCourt(sp.m_20149_()) || IsKingProcedure.execute(CapitalClaimSavedData.getInstance().getServerLevelInstance(), sp);
            case "prison" -> CapitalClaimProtectionHandler.isMarshal(sp) || CapitalClaimProtectionHandler.isKingOrHand(sp);
            default -> false;
        };
    }
}
