// Stand-in for Minecraft: the vanilla blocks the mod or the host names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = reg("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_280170_())); // AIR
	public static final Block f_50069_ = reg("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6))); // STONE
	public static final Block f_50131_ = reg("jukebox", new JukeboxBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2, 6).m_60918_(SoundType.f_56736_))); // JUKEBOX

	public static Block reg(String id, Block b) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), b);
		return b;
	}

	public static final Block f_49999_ = reg("oak_log", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2, 2))); // OAK_LOG
	public static final Block f_49992_ = reg("sand", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5f, 0.5f))); // SAND
}
