/*
 * A nine-slot container saved under the name "coffers", which the base class opens as a
 * three-by-three window.
 */
package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Inventory of the royal coffers block.
 */
public class CoffersBlockEntity extends ReignContainerBlockEntity {
	public CoffersBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.COFFERS.get(), position, state, 9, "coffers");
	}
}
