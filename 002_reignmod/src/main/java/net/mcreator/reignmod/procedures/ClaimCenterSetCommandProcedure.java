package net.mcreator.reignmod.procedures;

import java.util.List;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * /reign capital claim center set: the capital's claim is laid afresh around the player's chunk; where
 * it cannot be laid, the old one stays.
 */
public class ClaimCenterSetCommandProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer _player))
			return;
		List<ClaimData> capital = ChunkClaimSavedData.getInstance().getClaims().values().stream().filter(c -> c.getClaimType() == ClaimType.CAPITAL).toList();
		capital.stream().map(ClaimData::getClaimId).forEach(ChunkClaimManager::deleteClaim);
		if (ChunkClaimManager.createClaim(_player, ClaimType.CAPITAL, _player.m_146903_(), (int) _player.m_20186_(), _player.m_146907_()))
			_player.m_5661_(Component.m_237110_("translation.key.capital_claim_center_set", _player.m_146903_() >> 4, _player.m_146907_() >> 4), false);
		else
			capital.forEach(ChunkClaimSavedData.getInstance()::addClaim);
	}
}
