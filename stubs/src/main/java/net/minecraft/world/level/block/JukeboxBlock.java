// Stand-in for Minecraft: a jukebox; a disc put in plays, a click takes it out.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class JukeboxBlock extends Block implements EntityBlock {
	public static final BooleanProperty f_54254_ = BlockStateProperties.f_61437_; // HAS_RECORD

	public JukeboxBlock(Properties p) {
		super(p);
		m_49959_(f_49792_.m_61090_().m_61124_(f_54254_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
		b.m_61104_(f_54254_);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!state.m_61143_(f_54254_))
			return InteractionResult.PASS;
		if (!level.f_46443_ && level.m_7702_(pos) instanceof JukeboxBlockEntity j) {
			// Pops the disc at the centre of the block above, without the random offset Minecraft
			// gives it.
			m_49840_(level, pos.m_7494_(), j.removeRecord());
			level.m_7731_(pos, state.m_61124_(f_54254_, false), 2);
		}
		return InteractionResult.m_19078_(level.m_5776_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new JukeboxBlockEntity(pos, state);
	}
}
