// Stand-in for Minecraft: a crop (wheat), which bone meal grows by 2 to 5 of its 8 ages; ripe it
// drops wheat and a seed, else a seed (the loot table's extra seeds are not rebuilt).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
	public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7); // AGE

	public CropBlock(Properties p) {
		super(p);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_52244_);
	}

	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { // isValidBonemealTarget
		return state.m_61143_(f_52244_) < 7;
	}

	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { // performBonemeal
		level.m_7731_(pos, state.m_61124_(f_52244_, Math.min(7, state.m_61143_(f_52244_) + Mth.m_216271_(random, 2, 5))), 2);
	}

	@Override
	protected List<ItemStack> drops(BlockState state) {
		ItemStack seed = new ItemStack(Items.f_42404_);
		return state.m_61143_(f_52244_) < 7 ? List.of(seed) : List.of(new ItemStack(Items.f_42405_), seed);
	}
}
