package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The fund's inventory; slot 0 holds the era's platinum cost (EraCostCreateProcedure).
 */
public class FundBlockEntity extends ReignContainerBlockEntity {
	public FundBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.FUND.get(), position, state, 9, "fund");
	}
}
