/*
 * Removes a knight's domain claim unless the house found by the player's UUID as suzerain is at
 * war. The claim id comes from the domain found by the same UUID as knight. The two blocks three
 * and two above the given position are then overwritten, and the given block and the one above
 * lose their "protected" flag. During war nothing changes, and the player only gets a message.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DeleteClaimProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String UUID = "";
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			// Run in the overworld
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				UUID = entity.m_20149_();
				if (!HouseManager.getHouseBySuzerainUUID(UUID).isWarStateEnabled()) {
					// The cast requires a player entity, and the claim is removed before any block
					// is touched.
					ChunkClaimManager.removeClaim((ServerPlayer) entity, HouseManager.getDomainByKnightUUID(UUID).getClaimId());
					// Offsets go upward from the given position: at y=60, the blocks at 63 and 62
					// are replaced, and those at 60 and 61 are unprotected.
					world.m_7731_(BlockPos.m_274561_(x, y + 3, z), Blocks.f_50016_.m_49966_(), 3);
					world.m_7731_(BlockPos.m_274561_(x, y + 3 - 1, z), Blocks.f_50016_.m_49966_(), 3);
					BlockPos _pos = BlockPos.m_274561_(x, y, z);
					BlockState _bs = world.m_8055_(_pos);
					if (_bs.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
						world.m_7731_(_pos, _bs.m_61124_(_basePro, false), 3);
					}
					BlockPos _pos1 = BlockPos.m_274561_(x, y + 1, z);
					BlockState _bs1 = world.m_8055_(_pos1);
					if (_bs1.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
						world.m_7731_(_pos1, _bs1.m_61124_(_basePro, false), 3);
					}
					if (entity instanceof Player _player) {
						_player.m_6915_();
					}
				} else {
					// The refusal message is sent only from the server side, so a client-side call
					// stays silent.
					if (entity instanceof Player && !entity.m_9236_().m_5776_()) {
						((Player) entity).m_5661_(Component.m_237115_("translation.key.cant_delete_claim_war"), false);
					}
				}
			}
			world = _worldorig;
		}
	}
}
