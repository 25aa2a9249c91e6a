package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a door half's lock in persistent data: "owner", "owner_name", "lock_type".
 */
public class PrivatedoorBlockEntity extends BlockEntity {
	public PrivatedoorBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.PRIVATEDOOR.get(), position, state);
	}
}
