package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.RentalBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Marks a rented plot. PROTECTED locks it (RentalNotLockedProcedure); the block entity lets the
 * clerk's highlight find it.
 */
public class RentalBlockBlock extends ProtectedBlock implements EntityBlock {
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new RentalBlockBlockEntity(pos, state);
	}
}
