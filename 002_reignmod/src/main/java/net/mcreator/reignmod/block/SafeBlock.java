/*
 * Defines a directional safe block that owns a SafeBlockEntity and carries a FACING property.
 * FACING picks one of four outline shapes and is updated by the rotate and mirror overrides, while
 * placement hands the new block to SafePlacedProcedure. On interaction, a currency item in either
 * hand binds the domain treasury to this position and ends the interaction; otherwise the treasury
 * binding is reconciled and SafeOpenProcedure runs. The menu, block events and the numeric
 * container value are all taken from the SafeBlockEntity at the same position, and a
 * SafeBlockEntity is passed to Containers.m_19002_ when the block is replaced by a different one.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.SafeBlockEntity;
import net.mcreator.reignmod.house.DomainTreasuryService;
import net.mcreator.reignmod.procedures.SafeOpenProcedure;
import net.mcreator.reignmod.procedures.SafePlacedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SafeBlock extends Block implements EntityBlock {

    /**
     * Horizontal direction property shared with HorizontalDirectionalBlock; every state of this
     * block carries it, and the shape switch, rotate and mirror all read it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public SafeBlock() {
        // PushReaction.BLOCK in this property chain keeps pistons from moving the safe along with
        // its contents.
        super(
                BlockBehaviour.Properties.m_284310_()
                        .m_60918_(SoundType.f_56749_)
                        .m_60913_(5.0F, 10000.0F)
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
        // The shape follows FACING. In the NORTH case the main box spans z 2 to 16, which leaves
        // the front two units for a small box at z 1 to 2 and a ring of boxes around x and y 5 to
        // 11 at z 0 to 1. The other cases use the same layout turned to their side: for EAST the
        // main box ends at x 14 and the ring sits at x 15 to 16.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(m_49796_(0, 0, 2, 16, 16, 16),
                        m_49796_(7, 7, 1, 9, 9, 2),
                        m_49796_(6, 6, 0, 7, 7, 1),
                        m_49796_(6, 9, 0, 7, 10, 1),
                        m_49796_(9, 9, 0, 10, 10, 1),
                        m_49796_(9, 6, 0, 10, 7, 1),
                        m_49796_(10, 6, 0, 11, 10, 1),
                        m_49796_(5, 6, 0, 6, 10, 1),
                        m_49796_(6, 5, 0, 10, 6, 1),
                        m_49796_(6, 10, 0, 10, 11, 1));
                break;
            case EAST:
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 14, 16, 16),
                        m_49796_(14, 7, 7, 15, 9, 9),
                        m_49796_(15, 6, 6, 16, 7, 7),
                        m_49796_(15, 9, 6, 16, 10, 7),
                        m_49796_(15, 9, 9, 16, 10, 10),
                        m_49796_(15, 6, 9, 16, 7, 10),
                        m_49796_(15, 6, 10, 16, 10, 11),
                        m_49796_(15, 6, 5, 16, 10, 6),
                        m_49796_(15, 5, 6, 16, 6, 10),
                        m_49796_(15, 10, 6, 16, 11, 10));
                break;
            case WEST:
                shape = Shapes.m_83124_(m_49796_(2, 0, 0, 16, 16, 16),
                        m_49796_(1, 7, 7, 2, 9, 9),
                        m_49796_(0, 6, 9, 1, 7, 10),
                        m_49796_(0, 9, 9, 1, 10, 10),
                        m_49796_(0, 9, 6, 1, 10, 7),
                        m_49796_(0, 6, 6, 1, 7, 7),
                        m_49796_(0, 6, 5, 1, 10, 6),
                        m_49796_(0, 6, 10, 1, 10, 11),
                        m_49796_(0, 5, 6, 1, 6, 10),
                        m_49796_(0, 10, 6, 1, 11, 10));
                break;
            // Reached by SOUTH, the one horizontal value left, so the main box ends at z 14 and
            // the front details sit toward +z.
            default:
                shape = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 16, 14),
                        m_49796_(7, 7, 14, 9, 9, 15),
                        m_49796_(9, 6, 15, 10, 7, 16),
                        m_49796_(9, 9, 15, 10, 10, 16),
                        m_49796_(6, 9, 15, 7, 10, 16),
                        m_49796_(6, 6, 15, 7, 7, 16),
                        m_49796_(5, 6, 15, 6, 10, 16),
                        m_49796_(10, 6, 15, 11, 10, 16),
                        m_49796_(6, 5, 15, 10, 6, 16),
                        m_49796_(6, 10, 15, 10, 11, 16));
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
        // Rotation maps the stored FACING through rot, so a rotated structure keeps the safe's
        // front turned the same way relative to it.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation for the current FACING, and that rotation is
        // applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
        super.m_6402_(world, pos, blockstate, entity, itemstack);
        // Base placement logic runs first; then SafePlacedProcedure gets the block coordinates and
        // the placing entity.
        SafePlacedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        super.m_6227_(blockstate, world, pos, entity, hand, hit);

        // Holding currency in either hand makes this a binding action: the treasury is bound to
        // this position, and the early return skips the reconcile and open steps below. The
        // ServerPlayer call happens only when world.m_5776_() is false, and the returned result is
        // built from that same flag.
        if (hasTreasuryBindingCoin(entity)) {
            if (!world.m_5776_() && entity instanceof ServerPlayer serverPlayer) {
                DomainTreasuryService.bindTreasury(serverPlayer, pos);
            }
            return InteractionResult.m_19078_(world.m_5776_());
        }

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        double hitX = hit.m_82450_().f_82479_;
        double hitY = hit.m_82450_().f_82480_;
        double hitZ = hit.m_82450_().f_82481_;
        Direction direction = hit.m_82434_();

        // Before the safe opens, the player's treasury binding for this position is reconciled,
        // again only when world.m_5776_() is false and the player is a ServerPlayer.
        // SafeOpenProcedure runs regardless of that check.
        if (!world.m_5776_() && entity instanceof ServerPlayer serverPlayer) {
            DomainTreasuryService.reconcileTreasuryBinding(serverPlayer, pos);
        }

        SafeOpenProcedure.execute(world, x, y, z, entity);
        return InteractionResult.SUCCESS;
    }

    /**
     * True when DomainTreasuryService.isCurrency accepts either of the two stacks read from the
     * player, so a coin in either hand counts.
     */
    private boolean hasTreasuryBindingCoin(Player player) {
        return DomainTreasuryService.isCurrency(player.m_21205_())
                || DomainTreasuryService.isCurrency(player.m_21206_());
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        // Returns the block entity at pos when it implements MenuProvider. It returns null when
        // there is no block entity or it is another type.
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed safe gets its own SafeBlockEntity, created for its position and state.
        return new SafeBlockEntity(pos,state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        // The event id and parameter are forwarded to the block entity at pos. With no block
        // entity present, the result is false.
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, not when only a property such as FACING
        // changes. If the block stays the same, super is skipped as well. A SafeBlockEntity at pos
        // is passed to Containers.m_19002_, and world.m_46717_ is called, both before the super
        // call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof SafeBlockEntity) {
                Containers.m_19002_(world, pos, (SafeBlockEntity) blockEntity);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The value comes from AbstractContainerMenu.m_38938_ applied to the SafeBlockEntity. A
        // missing block entity or one of another type gives 0.
        if (tileentity instanceof SafeBlockEntity) {
            return AbstractContainerMenu.m_38938_((SafeBlockEntity) tileentity);
        } else {
            return 0;
        }
    }
}
