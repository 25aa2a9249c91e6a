// Stand-in for Minecraft: a two-block-high door that a hand opens and closes.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * No neighbour or redstone handling, so power never opens the door and the halves are not kept in
 * step by shape updates, unlike Minecraft.
 */
public class DoorBlock extends Block {
	public static final DirectionProperty f_52726_ = HorizontalDirectionalBlock.f_54117_; // FACING
	public static final BooleanProperty f_52727_ = BlockStateProperties.f_61446_; // OPEN
	public static final EnumProperty<DoorHingeSide> f_52728_ = BlockStateProperties.f_61394_; // HINGE
	public static final BooleanProperty f_52729_ = BlockStateProperties.f_61448_; // POWERED
	public static final EnumProperty<DoubleBlockHalf> f_52730_ = BlockStateProperties.f_61401_; // HALF
	private final BlockSetType type;

	public DoorBlock(Properties p, BlockSetType type) {
		super(p);
		this.type = type;
		m_49959_(f_49792_.m_61090_().m_61124_(f_52726_, net.minecraft.core.Direction.NORTH).m_61124_(f_52727_, false).m_61124_(f_52728_, DoorHingeSide.LEFT).m_61124_(f_52729_, false).m_61124_(f_52730_, DoubleBlockHalf.LOWER));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
		b.m_61104_(f_52730_, f_52726_, f_52727_, f_52728_, f_52729_);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		BlockPos above = ctx.m_8083_().m_7494_();
		if (!ctx.m_43725_().m_8055_(above).m_60629_(ctx))
			return null;
		// Unlike Minecraft, the hinge is not chosen from neighbouring blocks and power is not
		// read, so a placed door keeps the default hinge.
		return m_49966_().m_61124_(f_52726_, ctx.m_8125_()).m_61124_(f_52730_, DoubleBlockHalf.LOWER);
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		level.m_7731_(pos.m_7494_(), state.m_61124_(f_52730_, DoubleBlockHalf.UPPER), 3);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!type.f_271478_())
			return InteractionResult.PASS;
		boolean open = !state.m_61143_(f_52727_);
		level.m_7731_(pos, state.m_61124_(f_52727_, open), 10);
		BlockPos other = otherHalf(state, pos);
		BlockState o = level.m_8055_(other);
		if (o.m_60713_(this))
			level.m_7731_(other, o.m_61124_(f_52727_, open), 10);
		// Always the wooden door sounds, unlike Minecraft, which takes them from the block set
		// type.
		level.m_5594_(player, pos, SoundEvent.m_262824_(new ResourceLocation(open ? "block.wooden_door.open" : "block.wooden_door.close")), SoundSource.BLOCKS, 1, 1);
		return InteractionResult.m_19078_(level.m_5776_());
	}

	@Override
	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
		BlockPos other = otherHalf(state, pos);
		if (level.m_8055_(other).m_60713_(this))
			level.m_46961_(other, !player.m_7500_());
	}

	@Override
	protected List<ItemStack> drops(BlockState state) {
		return state.m_61143_(f_52730_) == DoubleBlockHalf.LOWER ? super.drops(state) : List.of();
	}

	private static BlockPos otherHalf(BlockState state, BlockPos pos) {
		return state.m_61143_(f_52730_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
	}
}
