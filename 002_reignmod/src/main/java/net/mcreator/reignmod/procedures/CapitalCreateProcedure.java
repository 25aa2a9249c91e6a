package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * /reign capital set: the capital is founded where the command runs. Its claim is laid around the
 * spot, which becomes the capital's point (where crowns drop) and the fund's place.
 */
public class CapitalCreateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof ServerPlayer _player) || !ChunkClaimManager.createClaim(_player, ClaimType.CAPITAL, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)))
			return;
		ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
		_vars.CAPITAL_X = Math.floor(x);
		_vars.CAPITAL_Y = Math.floor(y);
		_vars.CAPITAL_Z = Math.floor(z);
		_vars.syncData(world);
		KingdomManager.setFundCoordinates((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		_player.m_5661_(Component.m_237110_("translation.key.capital_set", (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), false);
	}
}
