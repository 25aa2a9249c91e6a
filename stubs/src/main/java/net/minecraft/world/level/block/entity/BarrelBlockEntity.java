// Stand-in for Minecraft: a barrel's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends BlockEntity {
	public static final BlockEntityType<BarrelBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(BarrelBlockEntity::new).m_58966_(null);

	public BarrelBlockEntity(BlockPos pos, BlockState state) {
		super(TYPE, pos, state);
	}
}
