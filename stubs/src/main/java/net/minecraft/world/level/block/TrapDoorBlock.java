// Stand-in for Minecraft: a trapdoor that a hand opens and closes.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.BlockHitResult;

public class TrapDoorBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
	public static final BooleanProperty f_57514_ = BlockStateProperties.f_61446_; // OPEN
	public static final EnumProperty<Half> f_57515_ = BlockStateProperties.f_61402_; // HALF
	public static final BooleanProperty f_57516_ = BlockStateProperties.f_61448_; // POWERED
	public static final BooleanProperty f_57517_ = BlockStateProperties.f_61362_; // WATERLOGGED
	private final BlockSetType type;

	public TrapDoorBlock(Properties p, BlockSetType type) {
		super(p);
		this.type = type;
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_57514_, false).m_61124_(f_57515_, Half.BOTTOM).m_61124_(f_57516_, false).m_61124_(f_57517_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
		b.m_61104_(f_54117_, f_57514_, f_57515_, f_57516_, f_57517_);
	}

	/**
	 * Placement leaves OPEN, POWERED and WATERLOGGED at their defaults, unlike Minecraft, which
	 * sets them from neighbour redstone and from water at the spot.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		Direction face = ctx.m_43719_();
		BlockState s = m_49966_();
		if (face.m_122434_() != Direction.Axis.Y)
			return s.m_61124_(f_54117_, face).m_61124_(f_57515_, ctx.m_43720_().f_82480_ - ctx.m_8083_().m_123342_() > 0.5 ? Half.TOP : Half.BOTTOM);
		return s.m_61124_(f_54117_, ctx.m_8125_().m_122424_()).m_61124_(f_57515_, face == Direction.UP ? Half.BOTTOM : Half.TOP);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!type.f_271478_())
			return InteractionResult.PASS;
		boolean open = !state.m_61143_(f_57514_);
		level.m_7731_(pos, state.m_61124_(f_57514_, open), 2);
		// Wooden trapdoor sounds play for every set type here, where Minecraft plays the open or
		// close sound of the trapdoor's own BlockSetType.
		level.m_5594_(player, pos, SoundEvent.m_262824_(new ResourceLocation(open ? "block.wooden_trapdoor.open" : "block.wooden_trapdoor.close")), SoundSource.BLOCKS, 1, 1);
		return InteractionResult.m_19078_(level.m_5776_());
	}
}
