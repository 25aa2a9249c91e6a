// Stand-in for Minecraft: a block type with its states.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties p) {
		super(p);
		StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
		m_7926_(b);
		f_49792_ = b.m_61101_();
		defaultState = f_49792_.m_61090_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { // createBlockStateDefinition
	}

	public StateDefinition<Block, BlockState> m_49965_() { // getStateDefinition
		return f_49792_;
	}

	protected final void m_49959_(BlockState s) { // registerDefaultState
		defaultState = s;
	}

	public final BlockState m_49966_() { // defaultBlockState
		return defaultState;
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { // box
		return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
	}

	public BlockState m_5573_(BlockPlaceContext ctx) { // getStateForPlacement
		return m_49966_();
	}

	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { // setPlacedBy
	}

	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { // animateTick
	}

	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) { // stepOn
	}

	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { // playerWillDestroy
	}

	/**
	 * Always false in this stub, where Forge's default reports blocks in the climbable tag as
	 * ladders.
	 */
	public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
		return false;
	}

	/** What a broken state drops without a loot table: its own item. */
	protected List<ItemStack> drops(BlockState state) {
		Item i = m_5456_();
		return i == Items.f_41852_ ? List.of() : List.of(new ItemStack(i));
	}

	/**
	 * Drops come from drops() rather than a loot table, so the tool, its enchantments and the
	 * breaker are ignored, unlike Minecraft.
	 */
	public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity breaker, ItemStack tool) { // dropResources
		for (ItemStack s : state.m_60734_().drops(state))
			m_49840_(level, pos, s);
	}

	public static void m_49892_(BlockState state, net.minecraft.world.level.LevelAccessor level, BlockPos pos, BlockEntity be) { // dropResources
		if (level instanceof Level l)
			m_49881_(state, l, pos, be, null, ItemStack.f_41583_);
	}

	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { // popResource
		// Spawns at the exact block centre and skips the block-drops game rule, unlike Minecraft,
		// which offsets the item randomly and checks that rule.
		if (!level.m_5776_() && !stack.m_41619_())
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
	}

	public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity be, ItemStack tool) { // playerDestroy
		// Only adds exhaustion; Minecraft also counts the block-mined statistic.
		player.m_36399_(0.005f);
		m_49881_(state, level, pos, be, player, tool);
	}

	@Override
	public Item m_5456_() { // asItem
		ResourceLocation k = ForgeRegistries.BLOCKS.getKey(this);
		Item i = k == null ? null : ForgeRegistries.ITEMS.getValue(k);
		return i == null ? Items.f_41852_ : i;
	}

	public String m_7705_() { // getDescriptionId
		ResourceLocation k = ForgeRegistries.BLOCKS.getKey(this);
		return k == null ? "block.unregistered" : "block." + k.m_135827_() + "." + k.m_135815_();
	}

	@Override
	public String toString() {
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
