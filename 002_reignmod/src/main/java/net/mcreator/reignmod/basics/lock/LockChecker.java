/*
 * Reports whether the partner half of a double chest or a two-block door carries lock data, since
 * a lock may be stored on only one half. For a chest it finds the partner from chest type and
 * facing; for a door it looks one block above or below.
 */
package net.mcreator.reignmod.basics.lock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class LockChecker {
	public static boolean isLockedByOther(BlockState state, Level level, BlockPos pos){
		if (state.m_60734_() instanceof ChestBlock){
			ChestType chestType = (ChestType)state.m_61143_(ChestBlock.f_51479_);
			// A single chest has no partner, so it cannot be locked through one.
			if (chestType == ChestType.SINGLE) return false;

			Direction facing = (Direction)state.m_61143_(ChestBlock.f_51478_);
			Direction offsetDirection = chestType == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_();
			BlockPos neighborPos = pos.m_121945_(offsetDirection);
			BlockEntity neighborEntity = level.m_7702_(neighborPos);
			if (neighborEntity instanceof ChestBlockEntity neighborChest){
				CompoundTag neighborTag = neighborChest.getPersistentData();
				// Only the presence of an "owner" key counts, not its value, so even an empty
				// string reports locked.
				return neighborTag.m_128441_("owner");
			}
		}

		if ((state.m_60734_() instanceof DoorBlock)) {
			DoubleBlockHalf half = state.m_61143_(DoorBlock.f_52730_);
			// The lower half checks the block above it, and the upper half checks the block below.
			BlockPos neighborPos = half == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
			BlockState neighborState = level.m_8055_(neighborPos);
			if (neighborState.m_60734_() instanceof DoorBlock) {
				BlockEntity neighborEntity = level.m_7702_(neighborPos);
				if (neighborEntity != null) {
					CompoundTag neighborTag = neighborEntity.getPersistentData();
					return neighborTag.m_128441_("owner");
				}
			}
		}

		// Also reached when the partner half has no matching block entity.
		return false;
	}
}
