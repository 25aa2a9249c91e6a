package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.PrivateTrapdoorBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * A lockable trapdoor; its block entity's persistent data holds the lock ("owner", "owner_name",
 * "lock_type"). Use is left to TrapDoorBlock so the lock check that hooks it runs.
 */
public class PrivateTrapdoorBlock extends TrapDoorBlock implements EntityBlock {
	public PrivateTrapdoorBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(3f, 10f).m_60955_(), BlockSetType.f_271198_);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PrivateTrapdoorBlockEntity(pos, state);
	}
}
