/*
 * Defines a directional trading block with a FACING property and no block entity of its own.
 * FACING is set from the placement context, turned by the rotate and mirror overrides, and selects
 * one of four outline shapes. These shapes reach past the usual 0 to 16 cube, upward and toward
 * the front. Any interaction calls OpenTraderWindowProcedure with the block's coordinates and the
 * player and reports SUCCESS. Unlike a check-first handler, there is no item test or
 * world.m_5776_() test before the procedure.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.procedures.OpenTraderWindowProcedure;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TradeBlockBlock extends Block {

    /**
     * Horizontal direction property shared with HorizontalDirectionalBlock; the shape switch,
     * placement, rotate and mirror all read or write it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public TradeBlockBlock() {
        // Same style of property chain as other blocks here: a BASEDRUM instrument, a sound type,
        // two strength values, and PushReaction.BLOCK so that pistons do not move it.
        super(
                BlockBehaviour.Properties.m_284310_()
                        .m_280658_(NoteBlockInstrument.BASEDRUM)
                        .m_60918_(SoundType.f_56736_)
                        .m_60913_(2.0F, 10F)
                        .m_60955_()
                        .m_278166_(PushReaction.BLOCK)
                        .m_60924_((bs, br, bp) -> false)
        );

        // New states start with FACING set to NORTH until placement chooses a direction.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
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
        VoxelShape shape;
        // The shape follows FACING. In the NORTH case a base slab spans y 0 to 6 and a top slab
        // spans y 14 to 20, so the shape rises 4 units above the block. Side posts run at x 0 to 2
        // and 14 to 16, and the inner body starts at z 5, leaving a front recess crossed by four
        // bars at z 0 to 1. A ledge at y 5 to 6 sticks 2 units out, from z -2 to 0.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 6, 16),
                        m_49796_(0, 14, 0, 16, 20, 16),
                        m_49796_(0, 6, 0, 2, 14, 16),
                        m_49796_(14, 6, 0, 16, 14, 16),
                        m_49796_(2, 6, 5, 14, 14, 16),
                        m_49796_(3, 6, 0, 4, 14, 1),
                        m_49796_(6, 6, 0, 7, 14, 1),
                        m_49796_(9, 6, 0, 10, 14, 1),
                        m_49796_(12, 6, 0, 13, 14, 1),
                        m_49796_(1, 5, -2, 15, 6, 0));
                break;
            // Same layout with the front toward +x: the inner body ends at x 11, the bars sit at x
            // 15 to 16, and the ledge spans x 16 to 18.
            case EAST:
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 6, 16),
                        m_49796_(0, 14, 0, 16, 20, 16),
                        m_49796_(0, 6, 0, 16, 14, 2),
                        m_49796_(0, 6, 14, 16, 14, 16),
                        m_49796_(0, 6, 2, 11, 14, 14),
                        m_49796_(15, 6, 3, 16, 14, 4),
                        m_49796_(15, 6, 6, 16, 14, 7),
                        m_49796_(15, 6, 9, 16, 14, 10),
                        m_49796_(15, 6, 12, 16, 14, 13),
                        m_49796_(16, 5, 1, 18, 6, 15));
                break;
            // Front toward -x: the inner body starts at x 5, the bars sit at x 0 to 1, and the
            // ledge reaches x -2.
            case WEST:
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 6, 16),
                        m_49796_(0, 14, 0, 16, 20, 16),
                        m_49796_(0, 6, 14, 16, 14, 16),
                        m_49796_(0, 6, 0, 16, 14, 2),
                        m_49796_(5, 6, 2, 16, 14, 14),
                        m_49796_(0, 6, 12, 1, 14, 13),
                        m_49796_(0, 6, 9, 1, 14, 10),
                        m_49796_(0, 6, 6, 1, 14, 7),
                        m_49796_(0, 6, 3, 1, 14, 4),
                        m_49796_(-2, 5, 1, 0, 6, 15));
                break;
            // Reached by SOUTH: the inner body ends at z 11, the bars sit at z 15 to 16, and the
            // ledge spans z 16 to 18.
            default:
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 6, 16),
                        m_49796_(0, 14, 0, 16, 20, 16),
                        m_49796_(14, 6, 0, 16, 14, 16),
                        m_49796_(0, 6, 0, 2, 14, 16),
                        m_49796_(2, 6, 0, 14, 14, 11),
                        m_49796_(12, 6, 15, 13, 14, 16),
                        m_49796_(9, 6, 15, 10, 14, 16),
                        m_49796_(6, 6, 15, 7, 14, 16),
                        m_49796_(3, 6, 15, 4, 14, 16),
                        m_49796_(1, 5, 16, 15, 6, 18));
                break;
        }
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is taken from the direction the placement context reports, passed through
        // m_122424_ before it is stored.
        return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation maps the stored FACING through rot, keeping the front turned consistently when
        // the block is rotated.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation for the current FACING, and that rotation is
        // applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        super.m_6227_(blockstate, world, pos, entity, hand, hit);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        double hitX = hit.m_82450_().f_82479_;
        double hitY = hit.m_82450_().f_82480_;
        double hitZ = hit.m_82450_().f_82481_;
        Direction direction = hit.m_82434_();

        // The trader window procedure gets only the block coordinates and the player. The result
        // is SUCCESS whatever the procedure does.
        OpenTraderWindowProcedure.execute(world, x, y, z, entity);
        return InteractionResult.SUCCESS;
    }
}
