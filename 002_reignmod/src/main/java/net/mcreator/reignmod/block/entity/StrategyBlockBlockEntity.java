/*
 * A plain block entity that lets the strategy block keep its owner's "UUID".
 */
package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the owner in persistent data: "UUID".
 */
public class StrategyBlockBlockEntity extends BlockEntity {
	public StrategyBlockBlockEntity(BlockPos position, BlockState state) {
		// Starts with empty persistent data until an owner is written.
		super(ReignModModBlockEntities.STRATEGY_BLOCK.get(), position, state);
	}
}
