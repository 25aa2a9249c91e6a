/*
 * Mints a new crown unless ReligionLeadershipService blocks it. The shared crown_id in the
 * overworld's map variables is raised and synced. A crown helmet stack is then enchanted at level
 * 10, tagged with that id, and dropped as an item entity over the capital coordinates held in the
 * same map variables.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CreateCrownProcedure {
	public static void execute(LevelAccessor world) {
		ItemStack Crown = ItemStack.f_41583_;
		// Returning before the counter is touched means a blocked call uses up no crown id.
		if (ReligionLeadershipService.isCrownCreationBlocked()) {
			return;
		}
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			// Run in the overworld
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				// The counter is raised before the stack is built, so with crown_id at 3 the new
				// crown carries 4.
				ReignModModVariables.MapVariables.get(world).crown_id = ReignModModVariables.MapVariables.get(world).crown_id + 1;
				ReignModModVariables.MapVariables.get(world).syncData(world);
				Crown = new ItemStack((ItemLike) ReignModModItems.CROWN_HELMET.get()).m_41777_();
				Crown.m_41663_(Enchantments.f_44975_, (int) 10);
				Crown.m_41784_().m_128347_("id", ReignModModVariables.MapVariables.get(world).crown_id);
				if (world instanceof ServerLevel _level) {
					// The 0.5 offsets centre the drop on the capital block and the +1 lifts it a
					// block higher, so a capital at (100, 64, -20) drops the crown at (100.5, 65,
					// -19.5).
					ItemEntity entityToSpawn = new ItemEntity(_level, ReignModModVariables.MapVariables.get(world).CAPITAL_X + 0.5, ReignModModVariables.MapVariables.get(world).CAPITAL_Y + 1, ReignModModVariables.MapVariables.get(world).CAPITAL_Z + 0.5, Crown);
					entityToSpawn.m_32010_(20);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
			world = _worldorig;
		}
	}
}
