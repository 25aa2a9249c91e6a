package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shop slots 0-3: slot 2 is the goods template, 0 and 3 drop on removal; persistent "count" is the
 * stock of goods.
 */
public class PrivateShopBlockEntity extends ReignContainerBlockEntity {
	public PrivateShopBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.PRIVATE_SHOP.get(), position, state, 4, "private_shop");
	}
}
