package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The shop cannot be mined; its owner breaks it with a hit. It drops as an item, with its stored
 * goods and slots (PrivateShopBlock's removal).
 */
public class PrivateShopBreakProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		if (!world.m_5776_() && _blockEntity != null && _blockEntity.getPersistentData().m_128461_("owner").equals(entity.m_20149_()))
			world.m_46961_(_bp, true);
	}
}
