/*
 * Defines a horizontally facing block that owns a FundBlockEntity and acts as a relay from world
 * events to procedures. The event overrides pass the block's x, y and z, plus the entity or player
 * where one is supplied, to EraCostCreateProcedure, FoundParticlesProcedure,
 * FundGetBlackMarkProcedure and FundGetSourceBottleProcedure. The block entity created here also
 * serves as the menu provider when it implements MenuProvider, and it receives the block events
 * forwarded to this block. Unlike the finial blocks, the state holds only FACING.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.FundBlockEntity;
import net.mcreator.reignmod.procedures.EraCostCreateProcedure;
import net.mcreator.reignmod.procedures.FoundParticlesProcedure;
import net.mcreator.reignmod.procedures.FundGetBlackMarkProcedure;
import net.mcreator.reignmod.procedures.FundGetSourceBottleProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FundBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public FundBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56762_).m_60913_(-1, 3600000).m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// Only FACING is declared for this block, so the default state sets just FACING NORTH.
		this.m_49959_((BlockState) (this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape = Shapes.m_83124_(m_49796_(2, 0, 2, 14, 9, 14), m_49796_(0, 9, 0, 16, 10, 16), m_49796_(0, 10, 0, 16, 12, 2), m_49796_(0, 10, 14, 16, 12, 16),
				m_49796_(0, 10, 2, 2, 12, 14), m_49796_(14, 10, 2, 16, 12, 14), m_49796_(6, 10, 6, 10, 12, 10), m_49796_(2, 10, 2, 14, 11, 14));
		// The boxes for every facing cover the same region. There is a 12-wide lower part up to
		// height 9, a full-width layer from 9 to 10, a 2-thick rim around the edge from 10 to 12,
		// and a centre post and inner layer. NORTH, and SOUTH through the default, run the long
		// rim boxes along x; EAST and WEST run them along z with the short ones between. The
		// corners are covered either way.
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH :
			default :
				shape = Shapes.m_83124_(m_49796_(2, 0, 2, 14, 9, 14), m_49796_(0, 9, 0, 16, 10, 16), m_49796_(0, 10, 0, 16, 12, 2), m_49796_(0, 10, 14, 16, 12, 16),
						m_49796_(0, 10, 2, 2, 12, 14), m_49796_(14, 10, 2, 16, 12, 14), m_49796_(6, 10, 6, 10, 12, 10), m_49796_(2, 10, 2, 14, 11, 14));
				break;
			case EAST :
				shape = Shapes.m_83124_(m_49796_(2, 0, 2, 14, 9, 14), m_49796_(0, 9, 0, 16, 10, 16), m_49796_(14, 10, 0, 16, 12, 16), m_49796_(0, 10, 0, 2, 12, 16),
						m_49796_(2, 10, 0, 14, 12, 2), m_49796_(2, 10, 14, 14, 12, 16), m_49796_(6, 10, 6, 10, 12, 10), m_49796_(2, 10, 2, 14, 11, 14));
				break;
			case WEST :
				shape = Shapes.m_83124_(m_49796_(2, 0, 2, 14, 9, 14), m_49796_(0, 9, 0, 16, 10, 16), m_49796_(0, 10, 0, 2, 12, 16), m_49796_(14, 10, 0, 16, 12, 16),
						m_49796_(2, 10, 14, 14, 12, 16), m_49796_(2, 10, 0, 14, 12, 2), m_49796_(6, 10, 6, 10, 12, 10), m_49796_(2, 10, 2, 14, 11, 14));
				break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// FACING must be declared here, or the constructor and placement could not set it.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The placed FACING is the placement context's direction passed through m_122424_.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is turned into a rotation derived from the current FACING.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Runs after the superclass step. The previous state and the moving flag are not passed
		// on, so the procedure gets the same input whatever state was replaced.
		EraCostCreateProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		// This override is marked client-only, so it and the particle procedure exist only in the
		// client build.
		super.m_214162_(blockstate, world, pos, random);
		Player entity = Minecraft.m_91087_().f_91074_;
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Only the world and integer coordinates reach the procedure; the random source is not
		// forwarded.
		FoundParticlesProcedure.execute(world, x, y, z);
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		// No filter on entity type is applied here, so every entity this override receives is
		// passed to the procedure.
		FundGetBlackMarkProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is discarded; the outcome below is decided only by this method.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		double hitX = hit.m_82450_().f_82479_;
		double hitY = hit.m_82450_().f_82480_;
		double hitZ = hit.m_82450_().f_82481_;
		Direction direction = hit.m_82434_();
		FundGetSourceBottleProcedure.execute(world, x, y, z, entity);
		// SUCCESS is returned however the procedure behaved, so every use of this block counts as
		// handled, and there is no side check before the procedure runs.
		return InteractionResult.SUCCESS;
	}

	/**
	 * Enabling GUI block
	 */
	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns the block entity at pos only if it implements MenuProvider. Otherwise, including
		// when there is no block entity at all, it returns null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own new FundBlockEntity, built with that block's position and
		// state.
		return new FundBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Forwards the event id and parameter to the block entity at pos and returns its answer.
		// When no block entity exists, it returns false, and the superclass result is ignored
		// either way.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
}
