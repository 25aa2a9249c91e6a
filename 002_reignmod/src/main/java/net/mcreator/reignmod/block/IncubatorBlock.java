package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.IncubatorBlockEntity;
import net.mcreator.reignmod.procedures.HouseIncubatorOpenProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base of a lord's obelisk (the house heart); its block entity keeps the lord's UUID.
 */
public class IncubatorBlock extends ProtectedBlock implements EntityBlock {
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new IncubatorBlockEntity(pos, state);
	}

	// The lord's window: his house, its doctrine, tradition and war, and his house claim.
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		HouseIncubatorOpenProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity, false);
		return InteractionResult.SUCCESS;
	}
}
