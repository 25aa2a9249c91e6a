/*
 * Returns true only when the entity is neither king nor right hand, as those procedures judge it.
 * A null entity gives false.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PrivateShopKingAccessProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return !(IsKingProcedure.execute(world, entity)) && !(IsRightHandProcedure.execute(world, entity));
	}
}
