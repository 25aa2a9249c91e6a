/*
 * Declares a deferred register of block entity types under the reign_mod namespace, with one entry
 * for each of eleven blocks. Each entry ties a block entity constructor to the block held under
 * the same field name in ReignModModBlocks. The entries are only suppliers, and a type is built
 * when the register fires, which is why each one reads its block lazily.
 */
package net.mcreator.reignmod.init;

import net.mcreator.reignmod.block.entity.CoffersBlockEntity;
import net.mcreator.reignmod.block.entity.FundBlockEntity;
import net.mcreator.reignmod.block.entity.IncubatorBlockEntity;
import net.mcreator.reignmod.block.entity.MineBlockEntity;
import net.mcreator.reignmod.block.entity.ObeliskFoundationBlockEntity;
import net.mcreator.reignmod.block.entity.PrivateShopBlockEntity;
import net.mcreator.reignmod.block.entity.PrivateTrapdoorBlockEntity;
import net.mcreator.reignmod.block.entity.PrivatedoorBlockEntity;
import net.mcreator.reignmod.block.entity.RentalBlockBlockEntity;
import net.mcreator.reignmod.block.entity.SafeBlockEntity;
import net.mcreator.reignmod.block.entity.StrategyBlockBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModBlockEntities {
	/**
	 * Must stay above the entries: static fields initialise top to bottom, and register would
	 * otherwise see a null REGISTRY.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "reign_mod");
	public static final RegistryObject<BlockEntityType<?>> COFFERS = register("coffers", ReignModModBlocks.COFFERS, CoffersBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> FUND = register("fund", ReignModModBlocks.FUND, FundBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MINE = register("mine", ReignModModBlocks.MINE, MineBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PRIVATE_SHOP = register("private_shop", ReignModModBlocks.PRIVATE_SHOP, PrivateShopBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SAFE = register("safe", ReignModModBlocks.SAFE, SafeBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> INCUBATOR = register("incubator", ReignModModBlocks.INCUBATOR, IncubatorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> OBELISK_FOUNDATION = register("obelisk_foundation", ReignModModBlocks.OBELISK_FOUNDATION, ObeliskFoundationBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> STRATEGY_BLOCK = register("strategy_block", ReignModModBlocks.STRATEGY_BLOCK, StrategyBlockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RENTAL_BLOCK = register("rental_block", ReignModModBlocks.RENTAL_BLOCK, RentalBlockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PRIVATEDOOR = register("privatedoor", ReignModModBlocks.PRIVATEDOOR, PrivatedoorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PRIVATE_TRAPDOOR = register("private_trapdoor", ReignModModBlocks.PRIVATE_TRAPDOOR, PrivateTrapdoorBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() sits inside the supplier because the block exists only once the block
		// register has run, so calling it at class load would fail. The built type accepts just
		// that one block, and null is passed where build takes a data-fixer type.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
