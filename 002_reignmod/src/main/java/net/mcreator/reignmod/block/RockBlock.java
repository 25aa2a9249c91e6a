/*
 * Defines a small rock that can lie on the floor, hang from a ceiling or attach to a wall, turned
 * to one of four horizontal directions and optionally holding water. Placement in m_5573_ sets
 * FACE and FACING from the click and marks the state waterlogged when it is placed into
 * Fluids.f_76193_. The outline in m_5940_ is chosen from FACE and FACING, while WATERLOGGED drives
 * m_5888_ and the neighbour-update handling in m_7417_. Rotation and mirroring change only FACING.
 */
package net.mcreator.reignmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RockBlock extends Block implements SimpleWaterloggedBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public RockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(1f, 10f).m_60999_().m_60910_().m_60955_()
				.m_278166_(PushReaction.DESTROY).m_60924_((bs, br, bp) -> false));
		// Default state is a dry wall rock facing NORTH; m_5573_ replaces all three values on
		// placement.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(FACE, AttachFace.WALL).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Follows the state's fluid state, so the answer can differ between the waterlogged and dry
	 * versions of the same rock.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Returns the same Shapes.m_83040_() for every facing and face.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Selects a four-box outline by FACING and then by FACE. Floor shapes lie at height 0-2 and
	 * ceiling shapes at 14-16. Wall shapes sit on the block edge opposite FACING: a WEST-facing
	 * wall rock spans x 14-16 and an EAST-facing one x 0-2. The outer default covers SOUTH and
	 * each inner default covers FLOOR, so every state assigns shape.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch (((Direction) state.m_61143_(FACING))) {
			case WEST -> {
				switch ((state.m_61143_(FACE))) {
					default -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 0, 7, 10, 1, 10),

								m_49796_(6, 0, 7, 10, 1, 10),

								m_49796_(6, 1, 6, 9, 2, 10),

								m_49796_(6, 0, 6, 9, 1, 7));
					}
					case CEILING -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 15, 6, 10, 16, 9),

								m_49796_(6, 15, 6, 10, 16, 9),

								m_49796_(6, 14, 6, 9, 15, 10),

								m_49796_(6, 15, 9, 9, 16, 10));
					}
					case WALL -> {
						shape = Shapes.m_83124_(
								m_49796_(15, 6, 7, 16, 10, 10),

								m_49796_(15, 6, 7, 16, 10, 10),

								m_49796_(14, 6, 6, 15, 9, 10),

								m_49796_(15, 6, 6, 16, 9, 7));
					}
				}
			}
			case EAST -> {
				switch ((state.m_61143_(FACE))) {
					default -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 0, 6, 10, 1, 9),

								m_49796_(6, 0, 6, 10, 1, 9),

								m_49796_(7, 1, 6, 10, 2, 10),

								m_49796_(7, 0, 9, 10, 1, 10));
					}
					case CEILING -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 15, 7, 10, 16, 10),

								m_49796_(6, 15, 7, 10, 16, 10),

								m_49796_(7, 14, 6, 10, 15, 10),

								m_49796_(7, 15, 6, 10, 16, 7));
					}
					case WALL -> {
						shape = Shapes.m_83124_(
								m_49796_(0, 6, 6, 1, 10, 9),

								m_49796_(0, 6, 6, 1, 10, 9),

								m_49796_(1, 6, 6, 2, 9, 10),

								m_49796_(0, 6, 9, 1, 9, 10));
					}
				}
			}
			// Reached for SOUTH; sitting between EAST and NORTH does not affect which case
			// matches.
			default -> {
				switch ((state.m_61143_(FACE))) {
					default -> {
						shape = Shapes.m_83124_(
								m_49796_(7, 0, 6, 10, 1, 10),

								m_49796_(7, 0, 6, 10, 1, 10),

								m_49796_(6, 1, 7, 10, 2, 10),

								m_49796_(6, 0, 7, 7, 1, 10));
					}
					case CEILING -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 15, 6, 9, 16, 10),

								m_49796_(6, 15, 6, 9, 16, 10),

								m_49796_(6, 14, 7, 10, 15, 10),

								m_49796_(9, 15, 7, 10, 16, 10));
					}
					case WALL -> {
						shape = Shapes.m_83124_(
								m_49796_(7, 6, 0, 10, 10, 1),

								m_49796_(7, 6, 0, 10, 10, 1),

								m_49796_(6, 6, 1, 10, 9, 2),

								m_49796_(6, 6, 0, 7, 9, 1));
					}
				}
			}
			case NORTH -> {
				switch ((state.m_61143_(FACE))) {
					default -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 0, 6, 9, 1, 10),

								m_49796_(6, 0, 6, 9, 1, 10),

								m_49796_(6, 1, 6, 10, 2, 9),

								m_49796_(9, 0, 6, 10, 1, 9));
					}
					case CEILING -> {
						shape = Shapes.m_83124_(
								m_49796_(7, 15, 6, 10, 16, 10),

								m_49796_(7, 15, 6, 10, 16, 10),

								m_49796_(6, 14, 6, 10, 15, 9),

								m_49796_(6, 15, 6, 7, 16, 9));
					}
					case WALL -> {
						shape = Shapes.m_83124_(
								m_49796_(6, 6, 15, 9, 10, 16),

								m_49796_(6, 6, 15, 9, 10, 16),

								m_49796_(6, 6, 14, 10, 9, 15),

								m_49796_(9, 6, 15, 10, 9, 16));
					}
				}
			}
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(new Property[] { FACING, FACE, WATERLOGGED });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Checks the fluid already at the target position, so placing into Fluids.f_76193_ yields
		// a waterlogged rock.
		boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// A vertical m_43719_() gives a floor or ceiling rock, with FACING from context.m_8125_().
		// A horizontal one gives a wall rock facing that direction. That direction fits the
		// horizontal-only FACING property because the Y axis was already ruled out.
		if (context.m_43719_().m_122434_() == Direction.Axis.Y) {
			// CEILING only when m_43719_().m_122424_() is UP; the other vertical case gives FLOOR.
			return (BlockState) ((BlockState) ((BlockState) super.m_5573_(context).m_61124_(FACE, context.m_43719_().m_122424_() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)).m_61124_(FACING, context.m_8125_())).m_61124_(WATERLOGGED, waterlogged);
		} else {
			return (BlockState) ((BlockState) ((BlockState) super.m_5573_(context).m_61124_(FACE, AttachFace.WALL)).m_61124_(FACING, context.m_43719_())).m_61124_(WATERLOGGED, waterlogged);
		}
	}

	/**
	 * FACE and WATERLOGGED are kept, so a ceiling rock stays on the ceiling after rotation.
	 */
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_'s m_76068_(false) fluid state; a dry one
		// defers to super.
		return ((Boolean) state.m_61143_(WATERLOGGED)) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// On each neighbour update of a waterlogged rock, the position, Fluids.f_76193_ and its
		// m_6718_(world) value are passed to world.m_186469_ before the normal update runs.
		if ((Boolean) state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public boolean m_6864_(BlockState state, BlockPlaceContext context) {
		// Returns false only when the context's item is this block's own item (m_5456_), and true
		// for any other item.
		return context.m_43722_().m_41720_() != this.m_5456_();
	}
}
