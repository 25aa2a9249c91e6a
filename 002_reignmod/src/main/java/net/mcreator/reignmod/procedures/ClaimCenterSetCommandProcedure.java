package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** /reign capital claim center set: the capital's claim is laid afresh around the player's chunk. */
public class ClaimCenterSetCommandProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer _player))
			return;
		ChunkClaimSavedData.getInstance().getClaims().values().stream().filter(c -> c.getClaimType() == ClaimType.CAPITAL).map(ClaimData::getClaimId).toList()
				.forEach(ChunkClaimManager::deleteClaim);
		if (ChunkClaimManager.createClaim(_player, ClaimType.CAPITAL, _player.m_146903_(), (int) _player.m_20186_(), _player.m_146907_()))
			_player.m_5661_(Component.m_237110_("translation.key.capital_claim_center_set", _player.m_146903_() >> 4, _player.m_146907_() >> 4), false);
	}
}
