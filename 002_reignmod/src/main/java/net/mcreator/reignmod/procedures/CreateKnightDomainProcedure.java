/*
 * Lets a knight who is not also a lord found a vassal domain on a column of two SHAFT blocks over
 * an OBELISK_FOUNDATION. Every step after the claim depends on createClaim returning true for a
 * DOMAIN claim anchored at the foundation. The founding is announced server-wide with the player's
 * display name, and the four column blocks are marked protected. The player's UUID and house
 * string are then written into the foundation's block entity data, and ReignEvents is told of the
 * new domain.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CreateKnightDomainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String UUID = "";
		boolean flag = false;
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			// Run in the overworld
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				if ((world instanceof Level _lvl0 ? _lvl0.m_46472_() : world instanceof WorldGenLevel _wgl0 ? _wgl0.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_) {
					// Lords are turned away here even when they also pass the knight check below.
					if (!IsLordProcedure.execute(world, entity)) {
						if (IsKnightProcedure.execute(world, entity)) {
							// Clicked at y=70, the shafts must be at 69 and 68 and the foundation
							// at 67, a column one block shorter than a first-domain one.
							if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == ReignModModBlocks.SHAFT.get() && world.m_8055_(BlockPos.m_274561_(x, y - 2, z)).m_60734_() == ReignModModBlocks.SHAFT.get()
									&& world.m_8055_(BlockPos.m_274561_(x, y - 3, z)).m_60734_() == ReignModModBlocks.OBELISK_FOUNDATION.get()) {
								UUID = entity.m_20149_();
								// The cast requires a player entity; (int) y - 3 anchors the claim
								// at the foundation, 67 in the example above.
								flag = ChunkClaimManager.createClaim((ServerPlayer) entity, ClaimType.DOMAIN, (int) x, (int) y - 3, (int) z);
								if (flag) {
									if (!world.m_5776_()) {
										if (world.m_7654_() != null)
											world.m_7654_().m_6846_().m_240416_(entity.m_5446_().m_6881_().m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("translation.key.set_knight_domain")), false);
									}
									BlockPos _pos = BlockPos.m_274561_(x, y, z);
									BlockState _bs = world.m_8055_(_pos);
									// As in the other column checks, only blocks carrying a
									// boolean "protected" property are changed, with flag 3.
									if (_bs.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
										world.m_7731_(_pos, _bs.m_61124_(_basePro, true), 3);
									}
									BlockPos _pos1 = BlockPos.m_274561_(x, y - 1, z);
									BlockState _bs1 = world.m_8055_(_pos1);
									if (_bs1.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
										world.m_7731_(_pos1, _bs1.m_61124_(_basePro, true), 3);
									}
									BlockPos _pos2 = BlockPos.m_274561_(x, y - 2, z);
									BlockState _bs2 = world.m_8055_(_pos2);
									if (_bs2.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
										world.m_7731_(_pos2, _bs2.m_61124_(_basePro, true), 3);
									}
									BlockPos _pos3 = BlockPos.m_274561_(x, y - 3, z);
									BlockState _bs3 = world.m_8055_(_pos3);
									if (_bs3.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
										world.m_7731_(_pos3, _bs3.m_61124_(_basePro, true), 3);
									}
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(x, y - 3, z);
										// The block entity is looked up again from the world; if
										// the foundation has none, no UUID is stored, but the
										// block update below is still sent.
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs4 = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128359_("UUID", entity.m_20149_());
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs4, _bs4, 3);
									}
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(x, y - 3, z);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs4 = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128359_("lordUUID", (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).house);
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs4, _bs4, 3);
									}
									ReignEvents.onDomainFounded(entity.m_5446_().getString(), HouseManager.getPlayerHouse((Player) entity).getHouseTitle());
								}
							}
						}
					}
				}
			}
			world = _worldorig;
		}
	}
}
