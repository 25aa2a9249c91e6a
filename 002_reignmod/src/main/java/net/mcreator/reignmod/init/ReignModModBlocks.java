package net.mcreator.reignmod.init;

import net.mcreator.reignmod.block.FinialOfMightBlock;
import net.mcreator.reignmod.block.FinialOfReignBlock;
import net.mcreator.reignmod.block.IncubatorBlock;
import net.mcreator.reignmod.block.ObeliskFoundationBlock;
import net.mcreator.reignmod.block.PrivateTrapdoorBlock;
import net.mcreator.reignmod.block.PrivatedoorBlock;
import net.mcreator.reignmod.block.RentalBlockBlock;
import net.mcreator.reignmod.block.RockBlock;
import net.mcreator.reignmod.block.ShaftBlock;
import net.mcreator.reignmod.block.StrategyBlockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "reign_mod");
	public static final RegistryObject<Block> FINIAL_OF_MIGHT = REGISTRY.register("finial_of_might", () -> new FinialOfMightBlock());
	public static final RegistryObject<Block> FINIAL_OF_REIGN = REGISTRY.register("finial_of_reign", () -> new FinialOfReignBlock());
	public static final RegistryObject<Block> ROCK = REGISTRY.register("rock", () -> new RockBlock());
	public static final RegistryObject<Block> SHAFT = REGISTRY.register("shaft", () -> new ShaftBlock());
	public static final RegistryObject<Block> INCUBATOR = REGISTRY.register("incubator", () -> new IncubatorBlock());
	public static final RegistryObject<Block> OBELISK_FOUNDATION = REGISTRY.register("obelisk_foundation", () -> new ObeliskFoundationBlock());
	public static final RegistryObject<Block> STRATEGY_BLOCK = REGISTRY.register("strategy_block", () -> new StrategyBlockBlock());
	public static final RegistryObject<Block> RENTAL_BLOCK = REGISTRY.register("rental_block", () -> new RentalBlockBlock());
	public static final RegistryObject<Block> PRIVATEDOOR = REGISTRY.register("privatedoor", () -> new PrivatedoorBlock());
	public static final RegistryObject<Block> PRIVATE_TRAPDOOR = REGISTRY.register("private_trapdoor", () -> new PrivateTrapdoorBlock());
}
