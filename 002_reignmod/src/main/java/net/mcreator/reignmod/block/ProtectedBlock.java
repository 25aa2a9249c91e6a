/*
 * Base block for the obelisk parts, which carries a `protected` on/off state, off when placed.
 */
package net.mcreator.reignmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A block of an obelisk with the boolean PROTECTED state, which domain founding sets.
 */
public class ProtectedBlock extends Block {
	public static final BooleanProperty PROTECTED = BooleanProperty.m_61465_("protected");

	public ProtectedBlock() {
		// Hardness 5 with explosion resistance 10000, so explosions practically cannot break it.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(5f, 10000f));
		// Every freshly placed block starts unprotected; founding a domain later turns the flag
		// on.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(PROTECTED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// The property must be added to the block's state definition, or the default state above
		// could not set it.
		builder.m_61104_(PROTECTED);
	}
}
