/*
 * Defines a rotatable market block whose only interaction is to open a market window through
 * OpenMarketWindowProcedure. A single FACING property carries the block's orientation. The
 * constructor defaults it to NORTH, placement sets it from the context, rotation and mirroring
 * transform it, and the outline shape switches on it so the detailed model turns with the block. A
 * use passes the block position and the player to the procedure and reports SUCCESS.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.procedures.OpenMarketWindowProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MarketBlockBlock extends Block {

    /**
     * Added to the state builder in m_7926_, so every state of this block carries one of its
     * values. The shape switch reads it, and placement, rotation and mirroring rewrite it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public MarketBlockBlock() {
        // The property chain is fixed when the block is constructed, and its trailing predicate
        // answers false for every state, reader and position.
        super(BlockBehaviour.Properties.m_284310_()
            .m_280658_(NoteBlockInstrument.BASEDRUM)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(3.0f, 10f)
            .m_60955_()
            .m_278166_(PushReaction.BLOCK)
            .m_60924_((state, reader, pos) -> false));
        // The default state faces NORTH, so any state built from the default without a placement
        // context starts facing that way.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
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

    /**
     * Builds the outline from ten boxes joined with Shapes.m_83124_, choosing one set per FACING
     * value. Each set is the same model turned. For NORTH the main body spans z 4 to 16 over a
     * full 16 by 16 base 5 high, and the front pieces sit at z 0 to 4, with one thin piece at z -1
     * to 0 reaching one unit past the block's edge. EAST moves those front pieces to x 12 to 17,
     * and WEST moves them to x -1 to 4.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH -> {
                shape = Shapes.m_83124_(m_49796_(0, 5, 4, 16, 16, 16), new VoxelShape[] {
                    m_49796_(0, 5, 0, 4, 16, 4),
                    m_49796_(12, 5, 0, 16, 16, 4),
                    m_49796_(4, 12, 0, 12, 16, 4),
                    m_49796_(4, 5, 0, 12, 6, 4),
                    m_49796_(4, 5, -1, 12, 6, 0),
                    m_49796_(4, 11, 0, 12, 12, 5),
                    m_49796_(11, 6, 1, 12, 11, 4),
                    m_49796_(4, 6, 1, 5, 11, 4),
                    m_49796_(0, 0, 0, 16, 5, 16)
                });
            }
            case EAST -> {
                shape = Shapes.m_83124_(m_49796_(0, 5, 0, 12, 16, 16), new VoxelShape[] {
                    m_49796_(12, 5, 0, 16, 16, 4),
                    m_49796_(12, 5, 12, 16, 16, 16),
                    m_49796_(12, 12, 4, 16, 16, 12),
                    m_49796_(12, 5, 4, 16, 6, 12),
                    m_49796_(16, 5, 4, 17, 6, 12),
                    m_49796_(11, 11, 4, 16, 12, 12),
                    m_49796_(12, 6, 11, 15, 11, 12),
                    m_49796_(12, 6, 4, 15, 11, 5),
                    m_49796_(0, 0, 0, 16, 5, 16)
                });
            }
            case WEST -> {
                shape = Shapes.m_83124_(m_49796_(4, 5, 0, 16, 16, 16), new VoxelShape[] {
                    m_49796_(0, 5, 12, 4, 16, 16),
                    m_49796_(0, 5, 0, 4, 16, 4),
                    m_49796_(0, 12, 4, 4, 16, 12),
                    m_49796_(0, 5, 4, 4, 6, 12),
                    m_49796_(-1, 5, 4, 0, 6, 12),
                    m_49796_(0, 11, 4, 5, 12, 12),
                    m_49796_(1, 6, 4, 4, 11, 5),
                    m_49796_(1, 6, 11, 4, 11, 12),
                    m_49796_(0, 0, 0, 16, 5, 16)
                });
            }
            // Handles SOUTH and every value not matched above. Its front pieces sit at z 12 to 17,
            // the side opposite to NORTH, including the one-unit overhang at z 16 to 17.
            default -> {
                shape = Shapes.m_83124_(m_49796_(0, 5, 0, 16, 16, 12), new VoxelShape[] {
                    m_49796_(12, 5, 12, 16, 16, 16),
                    m_49796_(0, 5, 12, 4, 16, 16),
                    m_49796_(4, 12, 12, 12, 16, 16),
                    m_49796_(4, 5, 12, 12, 6, 16),
                    m_49796_(4, 5, 16, 12, 6, 17),
                    m_49796_(4, 11, 11, 12, 12, 16),
                    m_49796_(4, 6, 12, 5, 11, 15),
                    m_49796_(11, 6, 12, 12, 11, 15),
                    m_49796_(0, 0, 0, 16, 5, 16)
                });
            }
        }

        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // The constructor's default state, placement, rotation and mirroring all set FACING, and
        // each of them relies on the property being added to the builder here.
        builder.m_61104_(new Property[] {
            FACING
        });
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the parent's placement state and overrides only FACING, using a direction
        // taken from the placement context through m_8125_ and then m_122424_.
        return super.m_5573_(context)
            .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Rotation and mirroring change only FACING, so the outline switch above follows the block
     * when it is rotated or mirrored.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(
        BlockState blockstate,
        Level world,
        BlockPos pos,
        Player entity,
        InteractionHand hand,
        BlockHitResult hit
    ) {
        // The parent result is discarded. No check on the world or the hand comes before the
        // procedure call, so the market window procedure runs on every use and SUCCESS is returned
        // whatever it does.
        super.m_6227_(blockstate, world, pos, entity, hand, hit);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        double hitX = hit.m_82450_().f_82479_;
        double hitY = hit.m_82450_().f_82480_;
        double hitZ = hit.m_82450_().f_82481_;
        Direction direction = hit.m_82434_();

        // The procedure receives only the integer block coordinates and the player, not the hit
        // point read above.
        OpenMarketWindowProcedure.execute(world, x, y, z, entity);
        return InteractionResult.SUCCESS;
    }
}
