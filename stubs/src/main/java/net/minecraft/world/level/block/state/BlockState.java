// Stand-in for Minecraft: one state of a block.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;
	private final StateDefinition<?, ?> definition;

	BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
		this.block = block;
		this.values = values;
		this.definition = definition;
	}

	public Block m_60734_() { // getBlock
		return block;
	}

	public boolean m_60713_(Block b) { // is
		return block == b;
	}

	/**
	 * Only plain air counts here, where Minecraft also treats cave air and void air as air.
	 */
	public boolean m_60795_() { // isAir
		return block == Blocks.f_50016_;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> p) { // getValue
		Comparable<?> v = values.get(p);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
		return (T) v;
	}

	/**
	 * Any value is accepted, even one outside the property's possible values, and gives a new
	 * cached state, where Minecraft throws IllegalArgumentException for such a value.
	 */
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) { // setValue
		if (!values.containsKey(p))
			throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
		Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
		m.put(p, value);
		return definition.state(m);
	}

	public boolean m_204336_(net.minecraft.tags.TagKey<Block> t) { // is
		return t.contains(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(block));
	}

	public BlockState m_60717_(net.minecraft.world.level.block.Rotation rot) { // rotate
		return block.m_6843_(this, rot);
	}

	public net.minecraft.world.level.material.FluidState m_60819_() { // getFluidState
		return block.m_5888_(this);
	}

	public float m_60800_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) { // getDestroySpeed
		return block.f_60439_.destroyTime;
	}

	public net.minecraft.world.level.block.SoundType m_60827_() { // getSoundType
		return block.f_60439_.soundType;
	}

	public boolean m_60834_() { // requiresCorrectToolForDrops
		return block.f_60439_.requiresCorrectToolForDrops;
	}

	public float m_60625_(net.minecraft.world.entity.player.Player player, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) { // getDestroyProgress
		return block.m_5880_(this, player, level, pos);
	}

	public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext ctx) { // canBeReplaced
		return block.m_6864_(this, ctx);
	}

	public net.minecraft.world.InteractionResult m_60664_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) { // use
		return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
	}

	public void m_60686_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player) { // attack
		block.m_6256_(this, level, pos, player);
	}

	public Map<Property<?>, Comparable<?>> m_61148_() { // getValues
		return values;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public String toString() {
		StringJoiner j = new StringJoiner(",", "[", "]");
		values.forEach((p, v) -> j.add(p.m_61708_() + "=" + ((Property) p).m_6940_(v)));
		return net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(block) + (values.isEmpty() ? "" : j.toString());
	}

	public boolean m_155947_() { // hasBlockEntity
		return block instanceof net.minecraft.world.level.block.EntityBlock;
	}
}
