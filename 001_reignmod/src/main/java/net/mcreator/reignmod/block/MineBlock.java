/*
 * Defines a block with a horizontal FACING and a MineBlockEntity attached at its position, shaped
 * as an open box with a ladder on one inner wall that entities can climb. Using the block passes
 * the position, the player and the exact hit point to MineWorkerAddProcedure. Menus, block events
 * and the value from m_6782_ are all served by the block entity, and when the block is replaced by
 * another, the block entity's contents are dropped first.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.MineBlockEntity;
import net.mcreator.reignmod.procedures.MineWorkerAddProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings({ "deprecation", 
					"removal" })
public class MineBlock extends Block implements EntityBlock
{
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	public MineBlock() 
	{
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3.6E6F).m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) 
	{
		return true;
	}
	
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) 
	{
		return 0;
	}
	
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) 
	{
		return Shapes.m_83040_();
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) 
	{
		// Each facing has ten boxes: four walls of height 12, a floor one unit thick, and a ladder
		// one unit deep on one inner wall, made of two uprights from 1 to 14 and crossbars at
		// heights 2, 6 and 10; the ladder lies at z 14 to 15 for NORTH, x 1 to 2 for EAST, x 14 to
		// 15 for WEST and z 1 to 2 for the default.
		return switch (state.m_61143_(FACING)) 
		{
			case NORTH -> Shapes.m_83124_
			(
					m_49796_(0, 0, 0, 16, 12, 1), m_49796_(0, 0, 15, 16, 12, 16), m_49796_(0, 0, 1, 1, 12, 15), m_49796_(15, 0, 1, 16, 12, 15),
					m_49796_(1, 0, 1, 15, 1, 15), m_49796_(12, 1, 14, 13, 14, 15), m_49796_(3, 1, 14, 4, 14, 15),
					m_49796_(4, 10, 14, 12, 11, 15), m_49796_(4, 6, 14, 12, 7, 15), m_49796_(4, 2, 14, 12, 3, 15)
			);
			case EAST -> Shapes.m_83124_
			(
					m_49796_(15, 0, 0, 16, 12, 16), m_49796_(0, 0, 0, 1, 12, 16), m_49796_(1, 0, 0, 15, 12, 1), m_49796_(1, 0, 15, 15, 12, 16),
					m_49796_(1, 0, 1, 15, 1, 15), m_49796_(1, 1, 12, 2, 14, 13), m_49796_(1, 1, 3, 2, 14, 4),
					m_49796_(1, 10, 4, 2, 11, 12), m_49796_(1, 6, 4, 2, 7, 12), m_49796_(1, 2, 4, 2, 3, 12)
			);
			case WEST -> Shapes.m_83124_
			(
					m_49796_(0, 0, 0, 1, 12, 16), m_49796_(15, 0, 0, 16, 12, 16), m_49796_(1, 0, 15, 15, 12, 16), m_49796_(1, 0, 0, 15, 12, 1),
					m_49796_(1, 0, 1, 15, 1, 15), m_49796_(14, 1, 3, 15, 14, 4), m_49796_(14, 1, 12, 15, 14, 13),
					m_49796_(14, 10, 4, 15, 11, 12), m_49796_(14, 6,4, 15, 7, 12), m_49796_(14, 2, 4, 15, 3, 12)
			);
			default -> Shapes.m_83124_
			(
					m_49796_(0, 0, 15, 16, 12, 16), m_49796_(0, 0, 0, 16, 12, 1), m_49796_(15, 0, 1, 16, 12, 15), m_49796_(0, 0, 1, 1, 12, 15),
					m_49796_(1, 0, 1, 15, 1, 15), m_49796_(3, 1, 1, 4, 14, 2), m_49796_(12, 1, 1, 13, 14, 2),
					m_49796_(4, 10, 1, 12, 11, 2), m_49796_(4, 6, 1, 12, 7, 2), m_49796_(4, 2, 1, 12, 3, 2)
			);
		};
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) 
	{
		super.m_7926_(builder);
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) 
	{
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) 
	{
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) 
	{
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}
	
	@Override
	public boolean isLadder(BlockState state, LevelReader world, BlockPos pos, LivingEntity entity)
	{
		// Any entity at any position may climb this block, not only inside the ladder boxes.
		return true;
	}
	
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) 
	{
		// The result of super is ignored, and the method always reports SUCCESS whatever the
		// procedure does.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		double hitX = hit.m_82450_().f_82479_;
		double hitY = hit.m_82450_().f_82480_;
		// The hit coordinates come from hit.m_82450_() and are forwarded unchanged alongside the
		// whole-block coordinates.
		double hitZ = hit.m_82450_().f_82481_;
		Direction direction = hit.m_82434_();
		
		MineWorkerAddProcedure.execute(world, x, y, z, entity, hitX, hitY, hitZ);
		return InteractionResult.SUCCESS;
	}
	
	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) 
	{
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Null when there is no block entity or it is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) 
	{
		return new MineBlockEntity(pos, state);
	}
	
	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) 
	{
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The event is handed to the block entity's m_7531_; with no block entity it goes
		// unhandled and false comes back.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
	
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) 
	{
		// Only a change of block triggers the drop; a state change that keeps this block, such as
		// a new FACING, skips both the drop and the super call, so the block entity and its
		// contents stay.
		if (state.m_60734_() != newState.m_60734_()) 
		{
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof MineBlockEntity be) 
			{
				// The contents are dropped and m_46717_ is called while the block entity can still
				// be fetched at pos, before super runs.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}
	
	@Override
	public boolean m_7278_(BlockState state) 
	{
		return true;
	}
	
	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) 
	{
		BlockEntity tileentity = world.m_7702_(pos);
		// Without a MineBlockEntity at pos the result is 0; otherwise
		// AbstractContainerMenu.m_38938_ works it out from the block entity.
		return tileentity instanceof MineBlockEntity be ? AbstractContainerMenu.m_38938_(be) : 0;
	}
}
