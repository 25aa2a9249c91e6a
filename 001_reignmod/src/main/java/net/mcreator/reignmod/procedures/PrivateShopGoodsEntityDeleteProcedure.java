/*
 * Removes shop display entities floating above a shop block. On a server level it searches the
 * overworld, whatever level was passed in, for entities of one fixed type whose name is
 * "shop_display", and discards them. On a client level it does nothing.
 */
package net.mcreator.reignmod.procedures;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class PrivateShopGoodsEntityDeleteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double x_block = 0;
		double y_block = 0;
		double z_block = 0;
		if (world instanceof ServerLevel _level) {
			{
				final LevelAccessor _worldorig = world;
				world = _level.m_7654_().m_129880_(Level.f_46428_);
				x_block = x;
				y_block = y;
				z_block = z;
				if (world instanceof Level _lvl) {
					// Remove the shop display entities floating just above the block
					List<Entity> entitylist = _lvl.m_45933_(null, new AABB(x_block, y_block + 0.6, z_block, x_block + 1, y_block + 0.8, z_block + 1));
					for (Entity entityiterator : entitylist) {
						if (entityiterator.m_6095_() == EntityType.f_268643_) {
							if ("shop_display".equals(entityiterator.m_7755_().getString())) {
								entityiterator.m_146870_();
							}
						}
					}
				}
				world = _worldorig;
			}
		}
	}
}
