/*
 * Decides whether a chest or door counts as locked by looking only at its partner block, never at
 * the block at pos itself: the other half of a double chest, or the door half above or below. The
 * answer is m_128441_("owner") on the partner's persistent data, and any other block, a single
 * chest, or a partner without a matching block entity gives false.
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

public class LockChecker 
{
	public static boolean isLockedByOther(BlockState state, Level level, BlockPos pos) 
	{
		if (state.m_60734_() instanceof ChestBlock) 
		{
			ChestType chestType = state.m_61143_(ChestBlock.f_51479_);
			if (chestType == ChestType.SINGLE) 
			{
				return false;
			}

			Direction facing = state.m_61143_(ChestBlock.f_51478_);
			// LEFT halves look toward m_122427_() of the facing and RIGHT halves toward
			// m_122428_(), so each half reaches the other.
			Direction offsetDirection = chestType == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_();
			BlockPos neighborPos = pos.m_121945_(offsetDirection);

			BlockEntity neighborEntity = level.m_7702_(neighborPos);
			// With no ChestBlockEntity there, control falls past the door check, which a chest
			// state fails, to false.
			if (neighborEntity instanceof ChestBlockEntity neighborChest) 
			{
				CompoundTag neighborTag = neighborChest.getPersistentData();
				return neighborTag.m_128441_("owner");
			}
		}

		if (state.m_60734_() instanceof DoorBlock) 
		{
			DoubleBlockHalf half = state.m_61143_(DoorBlock.f_52730_);

			// A LOWER half checks m_7494_() of pos and an UPPER half m_7495_(), so only the
			// opposite half is read.
			BlockPos neighborPos = half == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
			BlockState neighborState = level.m_8055_(neighborPos);

			if (neighborState.m_60734_() instanceof DoorBlock) 
			{
				BlockEntity neighborEntity = level.m_7702_(neighborPos);
				if (neighborEntity != null) 
				{
					CompoundTag neighborTag = neighborEntity.getPersistentData();
					return neighborTag.m_128441_("owner");
				}
			}
		}
		return false;
	}
}
