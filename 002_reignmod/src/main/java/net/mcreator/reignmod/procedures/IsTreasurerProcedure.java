/*
 * True only when the entity's UUID string equals the courtier KingdomManager records for the
 * TREASURER court post; a null entity returns false.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomData;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IsTreasurerProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return entity.m_20149_().equals(KingdomManager.getCourtier(KingdomData.CourtPosition.TREASURER));
	}
}
