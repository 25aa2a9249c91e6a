package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Safe inventory; the first nine slots are the domain treasury (DomainTreasuryService).
 */
public class SafeBlockEntity extends ReignContainerBlockEntity {
	public SafeBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.SAFE.get(), position, state, 27, "safe");
	}
}
