/*
 * Looks up the claim that covers the chunk the player stands in, deletes it by id through
 * ChunkClaimManager and reports its type, or reports that there is none.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;

/** /reign claim delete: the claim of the chunk the operator stands in is deleted, whoever owns it. */
public class ClaimDeleteCommandProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof Player _player))
			return;
		// Shifting a block coordinate right by 4 gives its chunk coordinate: x 37 is in chunk 2,
		// and x -1 is in chunk -1, because the shift rounds toward negative infinity.
		ClaimData claim = ChunkClaimSavedData.getInstance().getClaimByChunk(ChunkPos.m_45589_(_player.m_146903_() >> 4, _player.m_146907_() >> 4)).orElse(null);
		if (claim == null) {
			_player.m_5661_(Component.m_237115_("translation.key.claim_delete_none"), false);
			return;
		}
		ChunkClaimManager.deleteClaim(claim.getClaimId());
		// The type name is lowercased with Locale.ROOT, so the text stays the same whatever the
		// system's locale.
		_player.m_5661_(Component.m_237110_("translation.key.claim_deleted", claim.getClaimType().name().toLowerCase(java.util.Locale.ROOT)), false);
	}
}
