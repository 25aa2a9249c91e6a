/*
 * Stores the market demand for the player's job in that player's JobDemand and syncs it, using
 * MarketManager.getJobDemand for the first licence the player holds. Licences are checked in a
 * fixed order (woodcutter, miner, smith, farmer, cowboy), so a player with several licences gets
 * the earliest one's demand, and a player with none gets 0. Nothing happens unless world is a
 * ServerLevel.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.licenses.LicenceType;
import net.mcreator.reignmod.market.MarketManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SetJobDemandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double demand = 0;
		if (world instanceof ServerLevel _worldOrig) {
			world = _worldOrig.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				// A missing capability makes each check read a fresh default PlayerVariables.
				if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_woodcuter) {
					demand = MarketManager.getJobDemand(LicenceType.WOODCUTTER);
				} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_miner) {
					demand = MarketManager.getJobDemand(LicenceType.MINER);
				} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_smith) {
					demand = MarketManager.getJobDemand(LicenceType.SMITH);
				} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_farmer) {
					demand = MarketManager.getJobDemand(LicenceType.FARMER);
				} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_cowboy) {
					demand = MarketManager.getJobDemand(LicenceType.COWBOY);
				} else {
					demand = 0;
				}
				{
					// _value copies demand because the lambda needs an effectively final variable.
					final double _value = demand;
					// ifPresent skips both the write and the sync when the entity has no
					// capability; syncPlayerVariables runs after the write so it carries the new
					// value.
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.JobDemand = _value;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
