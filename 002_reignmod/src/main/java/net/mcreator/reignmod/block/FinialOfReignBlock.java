/*
 * Defines a block that matches FinialOfMightBlock in its properties, FACING and PROTECTED state,
 * rotation and mirroring, but extends FallingBlock. It uses a single-box outline that shifts with
 * facing. Once it is placed, it passes its coordinates and the placing entity to
 * CreateFirstDomainProcedure.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.procedures.CreateFirstDomainProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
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

/**
 * Extending FallingBlock gives this block that class's falling behaviour on top of the overrides
 * below.
 */
public class FinialOfReignBlock extends FallingBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty PROTECTED = BooleanProperty.m_61465_("protected");

	public FinialOfReignBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(5f, 10000f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state has FACING NORTH and PROTECTED false, which relies on both properties
		// being declared in the state-definition override.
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
		VoxelShape shape = m_49796_(1, 0, 1, 14, 11, 14);
		// Each facing uses one box, always from height 0 to 11 and 13 units wide. NORTH spans x
		// 1..14 and z 1..14. EAST shifts x to 2..15, WEST shifts z to 2..15, and SOUTH falls to
		// the default, which shifts both, so the footprint moves by one unit depending on facing.
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH :
				shape = m_49796_(1, 0, 1, 14, 11, 14);
				break;
			case EAST :
				shape = m_49796_(2, 0, 1, 15, 11, 14);
				break;
			case WEST :
				shape = m_49796_(1, 0, 2, 14, 11, 15);
				break;
			default :
				shape = m_49796_(2, 0, 2, 15, 11, 15);
				break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Both properties must be declared here so that the constructor, placement and rotation
		// can set them.
		builder.m_61104_(FACING, PROTECTED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING comes from the placement context's direction through m_122424_. PROTECTED is
		// always placed as false.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(PROTECTED, false);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; PROTECTED keeps its value.
		return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring becomes a rotation derived from the current FACING.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// Runs after the superclass step, with the block coordinates and the entity; the item
		// stack is not forwarded.
		CreateFirstDomainProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
