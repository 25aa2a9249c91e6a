// Stand-in for Minecraft: the vanilla blocks the mod or the host names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	/**
	 * Plain Block instances here, where Minecraft uses its own subclasses for air, logs, leaves,
	 * ores, bamboo and propagules, so their special behaviour is absent.
	 */
	public static final Block f_50016_ = reg("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_280170_())); // AIR
	public static final Block f_50069_ = reg("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6))); // STONE
	public static final Block f_50131_ = reg("jukebox", new JukeboxBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2, 6).m_60918_(SoundType.f_56736_))); // JUKEBOX
	public static final Block f_49999_ = reg("oak_log", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2, 2))); // OAK_LOG
	public static final Block f_50050_ = reg("oak_leaves", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.2f, 0.2f).m_60955_())); // OAK_LEAVES
	public static final Block f_49996_ = reg("iron_ore", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(3, 3))); // IRON_ORE
	public static final Block f_152468_ = reg("deepslate_iron_ore", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(4.5f, 3))); // DEEPSLATE_IRON_ORE
	public static final Block f_152505_ = reg("copper_ore", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(3, 3))); // COPPER_ORE
	public static final Block f_152506_ = reg("deepslate_copper_ore", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(4.5f, 3))); // DEEPSLATE_COPPER_ORE
	public static final Block f_50722_ = reg("ancient_debris", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(30, 1200))); // ANCIENT_DEBRIS
	public static final Block f_50092_ = reg("wheat", new CropBlock(BlockBehaviour.Properties.m_284310_().m_60910_())); // WHEAT
	public static final Block f_50571_ = reg("bamboo", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1, 1).m_60955_())); // BAMBOO

	public static Block reg(String id, Block b) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), b);
		return b;
	}

	public static final Block f_220831_ = reg("mangrove_propagule", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_())); // MANGROVE_PROPAGULE
	/**
	 * A plain Block, so unsupported sand does not fall as it does in Minecraft.
	 */
	public static final Block f_49992_ = reg("sand", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5f, 0.5f))); // SAND
	public static final Block f_50087_ = reg("chest", new ChestBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 2.5f))); // CHEST
	public static final Block f_50618_ = reg("barrel", new BarrelBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 2.5f))); // BARREL
	public static final Block f_50624_ = reg("lectern", new LecternBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 2.5f))); // LECTERN

	public static final Block f_50414_ = reg("white_banner", new BannerBlock(net.minecraft.world.item.DyeColor.WHITE, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // WHITE_BANNER
	public static final Block f_50415_ = reg("orange_banner", new BannerBlock(net.minecraft.world.item.DyeColor.ORANGE, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // ORANGE_BANNER
	public static final Block f_50418_ = reg("yellow_banner", new BannerBlock(net.minecraft.world.item.DyeColor.YELLOW, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // YELLOW_BANNER
	public static final Block f_50419_ = reg("lime_banner", new BannerBlock(net.minecraft.world.item.DyeColor.LIME, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // LIME_BANNER
	public static final Block f_50420_ = reg("pink_banner", new BannerBlock(net.minecraft.world.item.DyeColor.PINK, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // PINK_BANNER
	public static final Block f_50423_ = reg("cyan_banner", new BannerBlock(net.minecraft.world.item.DyeColor.CYAN, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // CYAN_BANNER
	public static final Block f_50424_ = reg("purple_banner", new BannerBlock(net.minecraft.world.item.DyeColor.PURPLE, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // PURPLE_BANNER
	public static final Block f_50425_ = reg("blue_banner", new BannerBlock(net.minecraft.world.item.DyeColor.BLUE, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // BLUE_BANNER
	public static final Block f_50426_ = reg("brown_banner", new BannerBlock(net.minecraft.world.item.DyeColor.BROWN, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // BROWN_BANNER
	public static final Block f_50427_ = reg("green_banner", new BannerBlock(net.minecraft.world.item.DyeColor.GREEN, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // GREEN_BANNER
	public static final Block f_50428_ = reg("red_banner", new BannerBlock(net.minecraft.world.item.DyeColor.RED, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // RED_BANNER
	public static final Block f_50429_ = reg("black_banner", new BannerBlock(net.minecraft.world.item.DyeColor.BLACK, BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(1, 1))); // BLACK_BANNER
}
