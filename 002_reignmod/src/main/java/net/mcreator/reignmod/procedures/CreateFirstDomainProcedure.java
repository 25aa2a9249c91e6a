/*
 * Lets a lord found their house's first domain on a built column: three SHAFT blocks under the
 * clicked block with an INCUBATOR beneath them. Nothing past the claim step runs unless
 * ChunkClaimManager.createClaim returns true for a HOUSE claim anchored at the incubator. After
 * that, the incubator is set up through IncubatorSetProcedure, and the server announces the
 * founding with the house's coloured title. All five column blocks are then marked protected, and
 * ReignEvents is told of the new domain.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CreateFirstDomainProcedure {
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
					if (IsLordProcedure.execute(world, entity)) {
						// Offsets count down from the clicked block: clicked at y=70, the shafts
						// are checked at 69, 68 and 67 and the incubator at 66.
						if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == ReignModModBlocks.SHAFT.get() && world.m_8055_(BlockPos.m_274561_(x, y - 2, z)).m_60734_() == ReignModModBlocks.SHAFT.get()
								&& world.m_8055_(BlockPos.m_274561_(x, y - 3, z)).m_60734_() == ReignModModBlocks.SHAFT.get() && world.m_8055_(BlockPos.m_274561_(x, y - 4, z)).m_60734_() == ReignModModBlocks.INCUBATOR.get()) {
							UUID = entity.m_20149_();
							// The cast means the entity must be a ServerPlayer; the cast binds to
							// y before the subtraction, so y=70.0 anchors the claim at 70 - 4 =
							// 66.
							flag = ChunkClaimManager.createClaim((ServerPlayer) entity, ClaimType.HOUSE, (int) x, (int) y - 4, (int) z);
							if (flag) {
								IncubatorSetProcedure.execute(world, x, y - 4, z, entity);
								if (!world.m_5776_()) {
									if (world.m_7654_() != null)
										world.m_7654_().m_6846_()
												.m_240416_(Component.m_237113_(HouseManager.getHouseByLordUUID(UUID).getHouseTitleWithColor() + " ")
														.m_7220_(Component.m_237115_("translation.key.set_first_domain")), false);
								}
								BlockPos _pos = BlockPos.m_274561_(x, y, z);
								BlockState _bs = world.m_8055_(_pos);
								// Only blocks whose state defines a boolean property named
								// "protected" change; any other block in the column is left as it
								// is. Flag 3 updates neighbours and sends the change to clients.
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
								BlockPos _pos4 = BlockPos.m_274561_(x, y - 4, z);
								BlockState _bs4 = world.m_8055_(_pos4);
								if (_bs4.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _basePro) {
									world.m_7731_(_pos4, _bs4.m_61124_(_basePro, true), 3);
								}
								// This call finds the house through the player rather than the
								// lord UUID and passes its plain title, not the coloured one used
								// in the broadcast.
								ReignEvents.onDomainFounded(entity.m_5446_().getString(), HouseManager.getPlayerHouse((Player) entity).getHouseTitle());
							}
						}
					}
				}
			}
			world = _worldorig;
		}
	}
}
