/*
 * A block that creates a block entity when placed, so that it can record an owner.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.StrategyBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Strategy marker; its block entity keeps the owner's "UUID" (StrategyBlockOldDeleteProcedure).
 */
public class StrategyBlockBlock extends Block implements EntityBlock {
	public StrategyBlockBlock() {
		// Strength 2 with explosion resistance 10.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(2f, 10f));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placement gets its own new block entity, which starts with no owner stored.
		return new StrategyBlockBlockEntity(pos, state);
	}
}
