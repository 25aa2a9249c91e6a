package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Does nothing yet: the coffers' menu and the store that CoffersDonateProcedure adds to are
 * not in the present code.
 */
public class CoffersOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}
}
