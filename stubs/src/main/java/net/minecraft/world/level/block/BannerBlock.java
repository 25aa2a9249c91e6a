// Stand-in for Minecraft: a standing banner of one base colour, turned to one of 16 rotations.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike Minecraft, carries no block entity and takes no rotation from the placer.
 */
public class BannerBlock extends Block {
	public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 15);
	private final DyeColor color;

	public BannerBlock(DyeColor color, BlockBehaviour.Properties properties) {
		super(properties);
		this.color = color;
	}

	public DyeColor getColor() {
		return color;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ROTATION);
	}
}
