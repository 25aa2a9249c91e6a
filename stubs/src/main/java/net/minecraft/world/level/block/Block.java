// Stand-in for Minecraft: a block type with its states. The content area grows it.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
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

	@Override
	public Item m_5456_() { // asItem
		ResourceLocation k = ForgeRegistries.BLOCKS.getKey(this);
		Item i = k == null ? null : ForgeRegistries.ITEMS.getValue(k);
		return i == null ? net.minecraft.world.item.Items.f_41852_ : i;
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
