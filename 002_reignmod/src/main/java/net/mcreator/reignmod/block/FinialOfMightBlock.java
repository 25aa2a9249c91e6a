/*
 * Defines a block with a horizontal FACING and a PROTECTED flag in its state. Once it is placed,
 * it passes its own coordinates and the placing entity to CreateKnightDomainProcedure. Placement,
 * rotation and mirroring all act on FACING, and the outline shape is chosen from FACING. PROTECTED
 * starts false in both the default state and the placed state.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.procedures.CreateKnightDomainProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FinialOfMightBlock extends Block {
	/**
	 * Reuses the property field of HorizontalDirectionalBlock rather than creating a new one, so
	 * states of this block share that property object.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty PROTECTED = BooleanProperty.m_61465_("protected");

	public FinialOfMightBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(5f, 10000f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state has FACING NORTH and PROTECTED false. Both properties must already be
		// declared by the state-definition override below, or setting them here would fail.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) ((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(PROTECTED, false)))));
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
		VoxelShape shape = Shapes.m_83124_(m_49796_(4, 2, 4, 12, 4, 12), m_49796_(6, 4, 7, 10, 9, 9), m_49796_(4, 9, 6, 12, 11, 10), m_49796_(7, 11, 7, 9, 17, 9),
				m_49796_(1, 0, 1, 15, 2, 15));
		// NORTH and any facing not listed, such as SOUTH, take the first layout. EAST and WEST
		// share a second layout in which the second and third boxes swap their x and z ranges: for
		// example, x 6..10 and z 7..9 become x 7..9 and z 6..10. The other three boxes are the
		// same in every layout.
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH :
			default :
				shape = Shapes.m_83124_(m_49796_(4, 2, 4, 12, 4, 12), m_49796_(6, 4, 7, 10, 9, 9), m_49796_(4, 9, 6, 12, 11, 10), m_49796_(7, 11, 7, 9, 17, 9),
						m_49796_(1, 0, 1, 15, 2, 15));
				break;
			case EAST :
				shape = Shapes.m_83124_(m_49796_(4, 2, 4, 12, 4, 12), m_49796_(7, 4, 6, 9, 9, 10), m_49796_(6, 9, 4, 10, 11, 12), m_49796_(7, 11, 7, 9, 17, 9),
						m_49796_(1, 0, 1, 15, 2, 15));
				break;
			case WEST :
				shape = Shapes.m_83124_(m_49796_(4, 2, 4, 12, 4, 12), m_49796_(7, 4, 6, 9, 9, 10), m_49796_(6, 9, 4, 10, 11, 12), m_49796_(7, 11, 7, 9, 17, 9),
						m_49796_(1, 0, 1, 15, 2, 15));
				break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Declares both properties on this block's state definition. Without either one, every
		// place that sets it (the constructor, placement and rotation) would fail.
		builder.m_61104_(FACING, PROTECTED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING is taken from the placement context's direction passed through m_122424_.
		// PROTECTED is set to false again here, even though the default state already has it
		// false.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(PROTECTED, false);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Maps the current FACING through the rotation; PROTECTED is carried over unchanged.
		return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is applied as the rotation that the Mirror derives from the current FACING, so
		// only FACING can change.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		// The superclass step runs first. Then the block's x, y and z and the entity go to the
		// domain procedure; the item stack is not passed on.
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		CreateKnightDomainProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
