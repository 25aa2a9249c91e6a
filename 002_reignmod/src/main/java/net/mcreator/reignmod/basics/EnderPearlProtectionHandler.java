/*
 * Cancels ender pearl teleports in the overworld when the player's current chunk carries a claim
 * that does not belong to their house, but only while ConfigLoader.isEnderPearlPrivateDisabled
 * returns true. The event handler checks the config and the dimension first.
 * isStandingOnForeignHouseTerritory then finds the chunk's claim and compares owners through
 * isClaimOwnedByPlayersHouse. A cancelled teleport is followed by a red deny message, and
 * canUseEnderPearl exposes the negation of the same check.
 */
package net.mcreator.reignmod.basics;

import java.util.Optional;

import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels ender pearl teleports thrown while standing on a foreign house or
 * domain claim in the overworld.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public final class EnderPearlProtectionHandler {
    private EnderPearlProtectionHandler() {
    }

    // Жемчуг разрешен вне верхнего мира, вне привата и на территории своего дома.
    public static boolean canUseEnderPearl(Player player) {
        // A null player, or a player in any dimension other than the overworld, falls outside the
        // rule, so the pearl is allowed.
        if (player == null || !player.m_9236_().m_46472_().equals(Level.f_46428_)) {
            return true;
        }

        Optional<ClaimData> claimOpt = getHouseOrDomainClaim(player.m_20183_());
        if (claimOpt.isEmpty()) {
            return true;
        }

        return isClaimOwnedByPlayersHouse(player, claimOpt.get());
    }

    public static boolean isStandingOnForeignHouseTerritory(Player player) {
        // Outside the overworld a player is never on foreign territory, matching canUseEnderPearl.
        if (player == null || !player.m_9236_().m_46472_().equals(Level.f_46428_)) {
            return false;
        }

        Optional<ClaimData> claimOpt = getHouseOrDomainClaim(player.m_20183_());
        return claimOpt.isPresent() && !isClaimOwnedByPlayersHouse(player, claimOpt.get());
    }

    /**
     * Despite its name, returns a claim of any type covering the chunk of pos, looked up by the
     * key that m_45588_ derives from the ChunkPos.
     */
    private static Optional<ClaimData> getHouseOrDomainClaim(BlockPos pos) {
        try {
            Optional<ClaimData> claimOpt = ChunkClaimSavedData.getInstance().getClaimByChunk(new ChunkPos(pos).m_45588_());

            if (!claimOpt.isEmpty()) {
                return claimOpt;
            }
        } catch (IllegalStateException ignored) {
            return Optional.empty();
        }

        return Optional.empty();
    }

    // Чанк свой, если это приват дома игрока или домен рыцаря его лорда; столица всегда чужая.
    private static boolean isClaimOwnedByPlayersHouse(Player player, ClaimData claimData) {
        House playerHouse = HouseManager.getPlayerHouse(player);
        // A player without a house, or whose house has no lord UUID, owns nothing, so every claim
        // counts as foreign.
        if (playerHouse.isNull()) {
            return false;
        }

        String playerLordUuid = playerHouse.getLordUUID();
        if (playerLordUuid == null || playerLordUuid.isEmpty()) {
            return false;
        }

        // House claims must be owned by the player's lord; domain claims are resolved by owner id
        // as a knight UUID and must share that lord; capital and other types are foreign.
        if (claimData.getClaimType() == ClaimType.HOUSE) {
            return playerLordUuid.equals(claimData.getOwnerId());
        } else if (claimData.getClaimType() == ClaimType.DOMAIN) {
            Domain domain = HouseManager.getDomainByKnightUUID(claimData.getOwnerId());
            return !domain.isNull() && playerLordUuid.equals(domain.getLordUUID());
        } else if (claimData.getClaimType() == ClaimType.CAPITAL) {
            return false;
        }

        return false;
    }

    public static void sendDenyMessage(Player player) {
        player.m_5661_(Component.m_237115_("translation.key.ender_pearl_cancel")
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xff5555))), true);
    }

    @SubscribeEvent
    public static void onEnderPearlTeleport(EntityTeleportEvent.EnderPearl event) {
        if (!ConfigLoader.isEnderPearlPrivateDisabled()) {
            return;
        }

        ServerPlayer player = event.getPlayer();
        if (!player.m_9236_().m_46472_().equals(Level.f_46428_)) {
            return;
        }

        if (isStandingOnForeignHouseTerritory(player)) {
            event.setCanceled(true);
            sendDenyMessage(player);
        }
    }
}
