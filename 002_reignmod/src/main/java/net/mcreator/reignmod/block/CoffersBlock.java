/*
 * Defines a horizontally facing block backed by a CoffersBlockEntity, whose right-click is handed
 * to CoffersOpenProcedure. Placement, rotation and mirroring all keep FACING consistent, and the
 * outline shape is chosen per facing. Menu lookup and block events are forwarded to the block
 * entity at the same position.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.CoffersBlockEntity;
import net.mcreator.reignmod.procedures.CoffersOpenProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CoffersBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public CoffersBlock() {
		// Hardness 7 and blast resistance 10000 make it very hard to blow up. It cannot be pushed
		// by pistons, does not hide neighbouring faces, and the lambda makes it never conduct
		// redstone.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56749_).m_60913_(7.0F, 10000.0F).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state faces north until placement sets a facing.
		this.m_49959_((BlockState)this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	/**
	 * Skylight passes straight down through the block in every state.
	 */
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	/**
	 * The block stops no light at all.
	 */
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * The visual shape is empty and separate from the outline built in m_5940_.
	 */
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Outline in pixel units, 0 to 16 per block: a body 14 pixels deep, with the remaining 2-pixel
	 * front strip holding a handle. For NORTH the body spans z 2 to 16, a 2x2 knob sits at x 7 to
	 * 9, y 7 to 9, z 1 to 2, and eight 1-pixel bars at z 0 to 1 form a square ring from 5 to 11 on
	 * x and y around it. The other cases move the same parts to the face named by FACING.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return switch (state.m_61143_(FACING)) {
			case NORTH ->
					Shapes.m_83124_(this.m_49796_(0.0, 0.0, 2.0, 16.0, 16.0, 16.0), new VoxelShape[]{this.m_49796_(7.0, 7.0, 1.0, 9.0, 9.0, 2.0), this.m_49796_(6.0, 6.0, 0.0, 7.0, 7.0, 1.0), this.m_49796_(6.0, 9.0, 0.0, 7.0, 10.0, 1.0), this.m_49796_(9.0, 9.0, 0.0, 10.0, 10.0, 1.0), this.m_49796_(9.0, 6.0, 0.0, 10.0, 7.0, 1.0), this.m_49796_(10.0, 6.0, 0.0, 11.0, 10.0, 1.0), this.m_49796_(5.0, 6.0, 0.0, 6.0, 10.0, 1.0), this.m_49796_(6.0, 5.0, 0.0, 10.0, 6.0, 1.0), this.m_49796_(6.0, 10.0, 0.0, 10.0, 11.0, 1.0)});
			case EAST ->
					Shapes.m_83124_(this.m_49796_(0.0, 0.0, 0.0, 14.0, 16.0, 16.0), new VoxelShape[]{this.m_49796_(14.0, 7.0, 7.0, 15.0, 9.0, 9.0), this.m_49796_(15.0, 6.0, 6.0, 16.0, 7.0, 7.0), this.m_49796_(15.0, 9.0, 6.0, 16.0, 10.0, 7.0), this.m_49796_(15.0, 9.0, 9.0, 16.0, 10.0, 10.0), this.m_49796_(15.0, 6.0, 9.0, 16.0, 7.0, 10.0), this.m_49796_(15.0, 6.0, 10.0, 16.0, 10.0, 11.0), this.m_49796_(15.0, 6.0, 5.0, 16.0, 10.0, 6.0), this.m_49796_(15.0, 5.0, 6.0, 16.0, 6.0, 10.0), this.m_49796_(15.0, 10.0, 6.0, 16.0, 11.0, 10.0)});
			case WEST ->
					Shapes.m_83124_(this.m_49796_(2.0, 0.0, 0.0, 16.0, 16.0, 16.0), new VoxelShape[]{this.m_49796_(1.0, 7.0, 7.0, 2.0, 9.0, 9.0), this.m_49796_(0.0, 6.0, 9.0, 1.0, 7.0, 10.0), this.m_49796_(0.0, 9.0, 9.0, 1.0, 10.0, 10.0), this.m_49796_(0.0, 9.0, 6.0, 1.0, 10.0, 7.0), this.m_49796_(0.0, 6.0, 6.0, 1.0, 7.0, 7.0), this.m_49796_(0.0, 6.0, 5.0, 1.0, 10.0, 6.0), this.m_49796_(0.0, 6.0, 10.0, 1.0, 10.0, 11.0), this.m_49796_(0.0, 5.0, 6.0, 1.0, 6.0, 10.0), this.m_49796_(0.0, 10.0, 6.0, 1.0, 11.0, 10.0)});
			// Covers SOUTH, the only horizontal facing left, with the front strip at z 14 to 16.
			default ->
					Shapes.m_83124_(this.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 14.0), new VoxelShape[]{this.m_49796_(7.0, 7.0, 14.0, 9.0, 9.0, 15.0), this.m_49796_(9.0, 6.0, 15.0, 10.0, 7.0, 16.0), this.m_49796_(9.0, 9.0, 15.0, 10.0, 10.0, 16.0), this.m_49796_(6.0, 9.0, 15.0, 7.0, 10.0, 16.0), this.m_49796_(6.0, 6.0, 15.0, 7.0, 7.0, 16.0), this.m_49796_(5.0, 6.0, 15.0, 6.0, 10.0, 16.0), this.m_49796_(10.0, 6.0, 15.0, 11.0, 10.0, 16.0), this.m_49796_(6.0, 5.0, 15.0, 10.0, 6.0, 16.0), this.m_49796_(6.0, 10.0, 15.0, 10.0, 11.0, 16.0)});
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Registers FACING so every state carries it.
		builder.m_61104_(new Property[]{FACING});
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Turns the block to face the placing player, opposite the player's horizontal look
		// direction.
		return (BlockState)super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotating the block turns FACING with it.
		return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as the rotation that the mirror applies to the current facing.
		return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent result is discarded, and SUCCESS is returned whatever the procedure does.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		double hitX = hit.m_82450_().f_82479_;
		double hitY = hit.m_82450_().f_82480_;
		double hitZ = hit.m_82450_().f_82481_;
		Direction direction = hit.m_82434_();
		CoffersOpenProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Only a block entity that itself implements MenuProvider is offered; otherwise the result
		// is null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own block entity.
		return new CoffersBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events go to the block entity; with none present, the event is reported as not
		// handled.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
}
