/*
 * Declares the deferred register of the mod's blocks under the reign_mod namespace, with one
 * RegistryObject per block id. Each supplier constructs its block only when the register fires, so
 * until then the fields are empty handles. Other registers, such as the block entity types, keep
 * these handles and resolve them lazily.
 */
package net.mcreator.reignmod.init;

import net.mcreator.reignmod.block.CoffersBlock;
import net.mcreator.reignmod.block.FinialOfMightBlock;
import net.mcreator.reignmod.block.FinialOfReignBlock;
import net.mcreator.reignmod.block.FundBlock;
import net.mcreator.reignmod.block.IncubatorBlock;
import net.mcreator.reignmod.block.MarketBlockBlock;
import net.mcreator.reignmod.block.MineBlock;
import net.mcreator.reignmod.block.ObeliskFoundationBlock;
import net.mcreator.reignmod.block.PrivateShopBlock;
import net.mcreator.reignmod.block.PrivateTrapdoorBlock;
import net.mcreator.reignmod.block.PrivatedoorBlock;
import net.mcreator.reignmod.block.RentalBlockBlock;
import net.mcreator.reignmod.block.RockBlock;
import net.mcreator.reignmod.block.SafeBlock;
import net.mcreator.reignmod.block.ShaftBlock;
import net.mcreator.reignmod.block.StrategyBlockBlock;
import net.mcreator.reignmod.block.TradeBlockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModBlocks {
	/**
	 * Declared first so the field initialisers below see a non-null register; adding an id that is
	 * already present throws at once.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "reign_mod");
	/**
	 * Each string is the block's registry path, so COFFERS becomes reign_mod:coffers; paths must
	 * be lowercase.
	 */
	public static final RegistryObject<Block> COFFERS = REGISTRY.register("coffers", () -> new CoffersBlock());
	/**
	 * The two finials, the market block, rock, trade block and shaft get no block entity in
	 * ReignModModBlockEntities; each of the other eleven blocks has one there under the same name.
	 */
	public static final RegistryObject<Block> FINIAL_OF_MIGHT = REGISTRY.register("finial_of_might", () -> new FinialOfMightBlock());
	public static final RegistryObject<Block> FINIAL_OF_REIGN = REGISTRY.register("finial_of_reign", () -> new FinialOfReignBlock());
	public static final RegistryObject<Block> FUND = REGISTRY.register("fund", () -> new FundBlock());
	public static final RegistryObject<Block> MARKET_BLOCK = REGISTRY.register("market_block", () -> new MarketBlockBlock());
	public static final RegistryObject<Block> MINE = REGISTRY.register("mine", () -> new MineBlock());
	public static final RegistryObject<Block> PRIVATE_SHOP = REGISTRY.register("private_shop", () -> new PrivateShopBlock());
	public static final RegistryObject<Block> ROCK = REGISTRY.register("rock", () -> new RockBlock());
	public static final RegistryObject<Block> SAFE = REGISTRY.register("safe", () -> new SafeBlock());
	public static final RegistryObject<Block> TRADE_BLOCK = REGISTRY.register("trade_block", () -> new TradeBlockBlock());
	public static final RegistryObject<Block> SHAFT = REGISTRY.register("shaft", () -> new ShaftBlock());
	public static final RegistryObject<Block> INCUBATOR = REGISTRY.register("incubator", () -> new IncubatorBlock());
	public static final RegistryObject<Block> OBELISK_FOUNDATION = REGISTRY.register("obelisk_foundation", () -> new ObeliskFoundationBlock());
	public static final RegistryObject<Block> STRATEGY_BLOCK = REGISTRY.register("strategy_block", () -> new StrategyBlockBlock());
	public static final RegistryObject<Block> RENTAL_BLOCK = REGISTRY.register("rental_block", () -> new RentalBlockBlock());
	public static final RegistryObject<Block> PRIVATEDOOR = REGISTRY.register("privatedoor", () -> new PrivatedoorBlock());
	public static final RegistryObject<Block> PRIVATE_TRAPDOOR = REGISTRY.register("private_trapdoor", () -> new PrivateTrapdoorBlock());
}
