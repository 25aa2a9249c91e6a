/*
 * Sets one attribute of a living entity to a MaxHP value built from its license flags and levels;
 * the work happens only when the method is called with a server level.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class LicensesAttributesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// MaxHP starts at 20 and gains 2 for the woodcutter case and up to 4 more for the soldier
		// case, so it ranges from 20 to 26. A soldier with ADD_LVL 3 and no woodcutter bonus gets
		// 22.
		double MaxHP = 0;
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			// Run against the overworld
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			// The overworld lookup only gates the computation through this null check; the
			// computation itself doesn't use it, and the original level is restored afterwards.
			if (world != null) {
				MaxHP = 20;
				// Each read falls back to a fresh PlayerVariables when the capability is absent,
				// so such an entity is judged on that object's default values.
				if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).license_woodcuter
						&& entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).R_LVL
						&& entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).MAIN_LVL >= 3) {
					MaxHP = MaxHP + 2;
				}
				if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).license_soldier) {
					if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL >= 2) {
						MaxHP = MaxHP + 2;
					}
					if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL >= 4) {
						MaxHP = MaxHP + 2;
					}
				}
				// Only entities that have this attribute get it set; all others are left
				// unchanged.
				if (entity instanceof LivingEntity _livEnt202 && _livEnt202.m_21204_().m_22171_(Attributes.f_22276_))
					_livEnt202.m_21051_(Attributes.f_22276_).m_22100_(MaxHP);
			}
			world = _worldorig;
		}
	}
}
