package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the house lord in persistent data: "UUID".
 */
public class IncubatorBlockEntity extends BlockEntity {
	public IncubatorBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.INCUBATOR.get(), position, state);
	}
}
