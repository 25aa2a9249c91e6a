package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.ObeliskFoundationBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of a knight's obelisk; its block entity keeps the founder's UUID and lordUUID.
 */
public class ObeliskFoundationBlock extends ProtectedBlock implements EntityBlock {
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ObeliskFoundationBlockEntity(pos, state);
	}
}
