package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Marks a rental plot so client scans of block entities find it.
 */
public class RentalBlockBlockEntity extends BlockEntity {
	public RentalBlockBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.RENTAL_BLOCK.get(), position, state);
	}
}
