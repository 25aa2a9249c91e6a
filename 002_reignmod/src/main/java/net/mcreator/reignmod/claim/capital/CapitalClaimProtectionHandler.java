/*
 * Answers whether a block lies in the capital and which players hold roles there. Location comes
 * from chunk claims of type CAPITAL; roles come from KingdomManager's king, court and builder
 * lists.
 */
package net.mcreator.reignmod.claim.capital;

import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.kingdom.KingdomData;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

/**
 * Capital membership and roles. The capital is the CAPITAL chunk claim.
 */
public class CapitalClaimProtectionHandler {
	public static boolean isWithinCapitalGlobal(int blockX, int blockZ) {
		try {
			// Block coordinates shift right by 4 to chunk coordinates: x=33 gives chunk 2 and x=-1
			// gives chunk -1. The packed chunk position is then looked up.
			return ChunkClaimSavedData.getInstance().getClaimByChunk(ChunkPos.m_45589_(blockX >> 4, blockZ >> 4))
					.filter(claim -> claim.getClaimType() == ClaimType.CAPITAL).isPresent();
		} catch (IllegalStateException e) {
			// An IllegalStateException while reading the claims counts as outside the capital.
			return false;
		}
	}

	/** The king, the court and the capital's builders may act inside the capital. */
	public static boolean hasPermission(ServerPlayer player, BlockPos pos) {
		String uuid = player.m_20149_();
		// Court and builder lists are checked with the UUID in string form.
		return isKingOrHand(player) || KingdomManager.isPlayerInCourt(uuid) || KingdomManager.getBuilders().contains(uuid);
	}

	public static boolean isMarshal(ServerPlayer player) {
		return KingdomManager.getPlayerPosition(player.m_20149_()) == KingdomData.CourtPosition.MARSHAL;
	}

	public static boolean isKingOrHand(ServerPlayer player) {
		// The king is matched by UUID; the hand is matched by his court position.
		return player.m_20148_().equals(KingdomManager.getKingUUID())
				|| KingdomManager.getPlayerPosition(player.m_20149_()) == KingdomData.CourtPosition.HAND_OF_THE_KING;
	}
}
