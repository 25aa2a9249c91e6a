package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The mine's inventory, dropped when the mine is removed and read by comparators.
 */
public class MineBlockEntity extends ReignContainerBlockEntity {
	public MineBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.MINE.get(), position, state, 9, "mine");
	}
}
