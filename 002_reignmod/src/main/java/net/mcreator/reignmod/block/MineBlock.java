/*
 * Defines a rotatable, climbable block backed by a MineBlockEntity, where a use adds a worker
 * through MineWorkerAddProcedure. FACING defaults to NORTH, is set on placement, is transformed by
 * rotation and mirroring, and is read by the outline switch. The block entity is created per
 * position and found again through world.m_7702_(pos). It supplies the menu when it is a
 * MenuProvider, receives forwarded block events, and has its contents handed to Containers on
 * removal. An int is also derived from it through AbstractContainerMenu.m_38938_. Removal touches
 * the entity only when the block type itself changes.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MineBlock extends Block implements EntityBlock {

    /**
     * Added to the state builder in m_7926_, and read by the outline switch, placement, rotation
     * and mirroring.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public MineBlock() {
        // The trailing predicate returns false for every state, reader and position, and the other
        // values in the chain are fixed constants.
        super(
            BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56736_)
                .m_60913_(-1, 3600000.0F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((state, reader, pos) -> false)
        );
        // The default state faces NORTH until placement or rotation changes it.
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
     * The outline is an open box of ten parts per facing. For NORTH there are walls one unit thick
     * on all four sides, 12 high, and a one-unit floor at y 0 to 1. On the inner face of the z 15
     * to 16 wall stand two vertical bars at x 3 to 4 and x 12 to 13, rising from y 1 to y 14 above
     * the walls. They are joined by three horizontal bars at y 2, 6 and 10.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH -> {
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 12, 1), new VoxelShape[] {
                    m_49796_(0, 0, 15, 16, 12, 16),
                    m_49796_(0, 0, 1, 1, 12, 15),
                    m_49796_(15, 0, 1, 16, 12, 15),
                    m_49796_(1, 0, 1, 15, 1, 15),
                    m_49796_(12, 1, 14, 13, 14, 15),
                    m_49796_(3, 1, 14, 4, 14, 15),
                    m_49796_(4, 10, 14, 12, 11, 15),
                    m_49796_(4, 6, 14, 12, 7, 15),
                    m_49796_(4, 2, 14, 12, 3, 15)
                });
            }
            // EAST puts the bars at x 1 to 2 against the x 0 wall, and WEST below puts them at x
            // 14 to 15 against the x 15 wall. The wall and floor boxes are the same in every
            // facing.
            case EAST -> {
                shape = Shapes.m_83124_(m_49796_(15, 0, 0, 16, 12, 16), new VoxelShape[] {
                    m_49796_(0, 0, 0, 1, 12, 16),
                    m_49796_(1, 0, 0, 15, 12, 1),
                    m_49796_(1, 0, 15, 15, 12, 16),
                    m_49796_(1, 0, 1, 15, 1, 15),
                    m_49796_(1, 1, 12, 2, 14, 13),
                    m_49796_(1, 1, 3, 2, 14, 4),
                    m_49796_(1, 10, 4, 2, 11, 12),
                    m_49796_(1, 6, 4, 2, 7, 12),
                    m_49796_(1, 2, 4, 2, 3, 12)
                });
            }
            case WEST -> {
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 1, 12, 16), new VoxelShape[] {
                    m_49796_(15, 0, 0, 16, 12, 16),
                    m_49796_(1, 0, 15, 15, 12, 16),
                    m_49796_(1, 0, 0, 15, 12, 1),
                    m_49796_(1, 0, 1, 15, 1, 15),
                    m_49796_(14, 1, 3, 15, 14, 4),
                    m_49796_(14, 1, 12, 15, 14, 13),
                    m_49796_(14, 10, 4, 15, 11, 12),
                    m_49796_(14, 6, 4, 15, 7, 12),
                    m_49796_(14, 2, 4, 15, 3, 12)
                });
            }
            // Handles SOUTH and every value not matched above, with the bars at z 1 to 2 against
            // the z 0 wall, opposite to NORTH.
            default -> {
                shape = Shapes.m_83124_(m_49796_(0, 0, 15, 16, 12, 16), new VoxelShape[] {
                    m_49796_(0, 0, 0, 16, 12, 1),
                    m_49796_(15, 0, 1, 16, 12, 15),
                    m_49796_(0, 0, 1, 1, 12, 15),
                    m_49796_(1, 0, 1, 15, 1, 15),
                    m_49796_(3, 1, 1, 4, 14, 2),
                    m_49796_(12, 1, 1, 13, 14, 2),
                    m_49796_(4, 10, 1, 12, 11, 2),
                    m_49796_(4, 6, 1, 12, 7, 2),
                    m_49796_(4, 2, 1, 12, 3, 2)
                });
            }
        }

        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(new Property[] {
            FACING
        });
    }

    /**
     * Overrides only FACING on the parent's placement state, with a direction taken from the
     * context through m_8125_ and then m_122424_.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return super.m_5573_(context)
            .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Rotation and mirroring change only FACING, so the bars in the outline move with the block.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }

    /**
     * Returns true for every state, position and entity, so the whole block counts as climbable
     * whatever its facing.
     */
    @Override
    public boolean isLadder(BlockState state, LevelReader world, BlockPos pos, LivingEntity entity) {
        return true;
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
        // The parent result is ignored, and SUCCESS is returned whatever the procedure does.
        super.m_6227_(blockstate, world, pos, entity, hand, hit);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The hit coordinates are read as doubles from the hit result and passed to the procedure
        // along with the integer block coordinates and the player.
        double hitX = hit.m_82450_().f_82479_;
        double hitY = hit.m_82450_().f_82480_;
        double hitZ = hit.m_82450_().f_82481_;
        Direction direction = hit.m_82434_();

        // No check on the world or the hand comes before this call, so a worker add is attempted
        // on every use.
        MineWorkerAddProcedure.execute(world, x, y, z, entity, hitX, hitY, hitZ);
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns the block entity only when it implements MenuProvider, and null when the position
     * holds no entity or one of another kind.
     */
    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    /**
     * Creates a new MineBlockEntity for each placed block. The menu, event, removal and m_6782_
     * overrides find it again by position.
     */
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new MineBlockEntity(blockPos, blockState);
    }

    /**
     * The parent result is ignored and the event id and parameter are forwarded to the block
     * entity. False is returned when the position holds no entity.
     */
    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Cleanup runs only when the block type changes. A state change within this block, such as
        // a new FACING, leaves the entity and its contents alone and skips the parent call as
        // well.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof MineBlockEntity be) {
                // The contents are passed to Containers.m_19002_ and m_46717_ is called for this
                // block, both before the parent removal logic runs.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    /**
     * Derives an int from the MineBlockEntity through AbstractContainerMenu.m_38938_. A missing
     * entity, or one of another type, yields 0.
     */
    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof MineBlockEntity)
            return AbstractContainerMenu.m_38938_((MineBlockEntity) tileentity);
        else return 0;
    }
}
