package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * A knight leads a domain of a house. A lord leads his house's first domain, so he passes too.
 */
public class IsKnightProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return !HouseManager.getDomainByKnightUUID(entity.m_20149_()).isNull();
	}
}
