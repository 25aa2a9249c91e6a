package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;

/**
 * Clears the leaves of a felled tree. StepFellingProcedure hands it the leaves beside each log it
 * takes, with step 0; the leaves there go, and so do the leaves touching them, one step further
 * each time, up to six steps: as far as leaves reach from a log.
 */
public class DeleteLeavesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, double step) {
		if (!(world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
			return;
		// Deleted without drops.
		world.m_46961_(BlockPos.m_274561_(x, y, z), false);
		if (step < 6) {
			execute(world, x + 1, y, z, step + 1);
			execute(world, x - 1, y, z, step + 1);
			execute(world, x, y + 1, z, step + 1);
			execute(world, x, y - 1, z, step + 1);
			execute(world, x, y, z + 1, step + 1);
			execute(world, x, y, z - 1, step + 1);
		}
	}
}
