/*
 * A plain block entity that exists so the trapdoor can hold persistent lock data.
 */
package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the trapdoor's lock in persistent data: "owner", "owner_name", "lock_type".
 */
public class PrivateTrapdoorBlockEntity extends BlockEntity {
	public PrivateTrapdoorBlockEntity(BlockPos position, BlockState state) {
		// Unlike the obelisk entities, it adds no update packet of its own.
		super(ReignModModBlockEntities.PRIVATE_TRAPDOOR.get(), position, state);
	}
}
