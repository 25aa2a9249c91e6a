package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.IncubatorBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of a lord's obelisk (the house heart); its block entity keeps the lord's UUID.
 */
public class IncubatorBlock extends ProtectedBlock implements EntityBlock {
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new IncubatorBlockEntity(pos, state);
	}
}
