/*
 * Defines a facing shop block with a licence flag that owns a PrivateShopBlockEntity and hands its
 * game events to procedure classes. Placing runs PrivateShopIsPlacedProcedure, each use runs
 * WinPrivateShopOpenProcedure, and m_6256_, which receives the Player, runs
 * PrivateShopBreakProcedure. When the block is replaced by a different block, m_6810_ removes the
 * shop's entity displays and spills the block entity's contents into the world. Slot 2 acts as a
 * template multiplied by the persistent "count" value, while slots 0 and 3 are dropped as they
 * are. Menus and block events are forwarded to the block entity when one is present.
 */
package net.mcreator.reignmod.block;

import net.mcreator.reignmod.block.entity.PrivateShopBlockEntity;
import net.mcreator.reignmod.procedures.PrivateShopBreakProcedure;
import net.mcreator.reignmod.procedures.PrivateShopEntitySpawnProcedure;
import net.mcreator.reignmod.procedures.PrivateShopIsPlacedProcedure;
import net.mcreator.reignmod.procedures.WinPrivateShopOpenProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PrivateShopBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * Stored in the state as "licsensed". It starts false in the default state and m_5573_ forces
	 * it back to false, so nothing in this class ever sets it true.
	 */
	public static final BooleanProperty LICSENSED = BooleanProperty.m_61465_("licsensed");

	public PrivateShopBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(-1, 3600000.0F).m_60955_().m_278166_(PushReaction.BLOCK)
				.m_60924_((bs, br, bp) -> false));
		// Default state faces NORTH and is unlicensed; both properties are also registered in
		// m_7926_ so they can be set here.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(LICSENSED, false));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Returns the same Shapes.m_83040_() for every state, whatever the facing, unlike m_5940_
	 * below.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Picks one of four three-box shapes by FACING. The inner switch maps NORTH to 0, EAST to 1,
	 * WEST to 2 and every other direction to 3; since there is no case 0, NORTH lands in the
	 * default branch. Each shape is a body box, a full 0-16 slab at height 11-12 and a thin panel
	 * at height 5-10 next to the side where the body is shortened. For NORTH, the body spans z
	 * 2-15 and the panel z 1-2.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch (switch (((Direction) state.m_61143_(FACING))) {
			case NORTH -> 0;
			case EAST -> 1;
			case WEST -> 2;
			default -> 3;
		}) {
			default -> {
				shape = Shapes.m_83124_(
						m_49796_(1, 0, 2, 15, 11, 15),
						m_49796_(0, 11, 0, 16, 12, 16),
						m_49796_(3, 5, 1, 13, 10, 2)
				);
			}
			case 1 -> {
				shape = Shapes.m_83124_(
						m_49796_(1, 0, 1, 14, 11, 15),
						m_49796_(0, 11, 0, 16, 12, 16),
						m_49796_(14, 5, 3, 15, 10, 13)
				);
			}
			case 2 -> {
				shape = Shapes.m_83124_(
						m_49796_(2, 0, 1, 15, 11, 15),
						m_49796_(0, 11, 0, 16, 12, 16),
						m_49796_(1, 5, 3, 2, 10, 13)
						);
			}
			case 3 -> {
				shape = Shapes.m_83124_(
						m_49796_(1, 0, 1, 15, 11, 14),
						m_49796_(0, 11, 0, 16, 12, 16),
						m_49796_(3, 5, 14, 13, 10, 15)
						);
			}
		};
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(new Property[] { FACING, LICSENSED });
	}

	/**
	 * Each placement starts unlicensed, whatever state the context carries. FACING is
	 * context.m_8125_() passed through m_122424_().
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return (BlockState) ((BlockState) super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_())).m_61124_(LICSENSED, false);
	}

	/**
	 * Rotation and mirroring (below) transform only FACING; LICSENSED is carried over unchanged.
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
	public void m_6256_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
		super.m_6256_(blockstate, world, pos, entity);
		// Super runs first, then the procedure gets the block's integer coordinates and the
		// player.
		PrivateShopBreakProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// The entity passed on is the placer and may be any LivingEntity, not only a player.
		PrivateShopIsPlacedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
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
		// Opening the shop window is left entirely to the procedure. The method reports SUCCESS
		// for every click, whatever the procedure did.
		WinPrivateShopOpenProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Only a block entity that implements MenuProvider is exposed; any other block entity, or
		// none, yields null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PrivateShopBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// With no block entity at pos, the event is reported as unhandled (false).
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Changes that keep the same block, such as a new FACING or LICSENSED value, skip all
		// cleanup, so the stock is not dropped on a mere state update.
		if (state.m_60734_() != newState.m_60734_()) {
			PrivateShopEntitySpawnProcedure.removeEntityDisplays(world, pos);

			// The block entity is read before super.m_6810_ runs, while its inventory and
			// persistent data can still be reached.
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof PrivateShopBlockEntity be) {
				dropStoredGoods(world, pos, be);
				// Slot 2 is not dropped itself, because dropStoredGoods only copies it as a
				// template. Slots 0 and 3 are the only slots dropped directly.
				dropSlotIfPresent(world, pos, be, 0);
				dropSlotIfPresent(world, pos, be, 3);

				world.m_46717_(pos, this);
			}

			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	// Drops the stored "count" of the slot 2 item, split into stacks of at most max stack size.
	private static void dropStoredGoods(Level world, BlockPos pos, PrivateShopBlockEntity be) {
		ItemStack template = be.m_8020_(2).m_41777_();
		if (template.m_41619_())
			return;

		// The persistent "count" is a double, so it is floored: 2.7 drops 2 items. The int cast
		// clamps values above Integer.MAX_VALUE, and a zero or negative count skips the loop.
		int remaining = (int) Math.floor(be.getPersistentData().m_128459_("count"));
		while (remaining > 0) {
			ItemStack drop = template.m_41777_();
			// For example, a count of 150 with a max stack of 64 drops 64, 64, then 22.
			int dropCount = Math.min(remaining, drop.m_41741_());
			drop.m_41764_(dropCount);
			Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), drop);
			remaining -= dropCount;
		}
	}

	/**
	 * Spawns a copy of the slot's stack at pos, then overwrites the slot with Items.f_41852_'s
	 * default stack. Empty slots are left alone.
	 */
	private static void dropSlotIfPresent(Level world, BlockPos pos, PrivateShopBlockEntity be, int slot) {
		ItemStack stack = be.m_8020_(slot).m_41777_();
		if (!stack.m_41619_()) {
			Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
			be.m_6836_(slot, Items.f_41852_.m_7968_());
		}
	}
}
