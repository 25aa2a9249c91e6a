/*
 * True when KingdomManager has a king and his UUID, as a string, matches the entity's; with no
 * king recorded, every entity gives false.
 */
package net.mcreator.reignmod.procedures;

import java.util.UUID;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IsKingProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		UUID king = KingdomManager.getKingUUID();
		return king != null && king.toString().equals(entity.m_20149_());
	}
}
