package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Deepcrack sets a mine where it is used: the clicked block becomes a mine, unless it cannot be
 * broken (a mine itself, the fund, bedrock, ...). The world's "mines" list keeps its position for
 * MineExtractCommandProcedure.
 */
public class MineSetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity, ItemStack itemstack) {
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		if (!world.m_5776_() && blockstate.m_60800_(world, _bp) >= 0) {
			world.m_7731_(_bp, ReignModModBlocks.MINE.get().m_49966_(), 3);
			ReignModModVariables.MapVariables.get(world).mines = ReignModModVariables.MapVariables.get(world).mines + _bp.m_123341_() + " " + _bp.m_123342_() + " " + _bp.m_123343_() + ";";
			ReignModModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
