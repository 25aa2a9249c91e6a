/*
 * Decides whether an uninfected player catches plague, setting plague_infection to 1 and syncing
 * when it does. It runs only on a ServerLevel with a level returned for Level.f_46428_, and only
 * for a player at infection 0 who is neither an exempt alchemist nor in creative mode. The chance
 * then depends on vaccination and on whether WorldEventManager reports an active PLAGUE event
 * whose outcome is not 1.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.mcreator.reignmod.kingdom.worldevents.WorldEvents;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PlaguePlayerInfectionProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			// Exempt means license_alchemist together with ADD_LVL of exactly 5; either one alone
			// does not protect.
			if ((world != null) && ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection == 0)
					&& (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_alchemist
							|| !((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).ADD_LVL == 5))
					&& !(new Object() {
						// Creative check: true only for a Player whose game type is
						// GameType.CREATIVE, read from the ServerPlayer or through the Minecraft
						// client; other entities give false.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							return false;
						}
					}.checkGamemode(entity))) {
				// Vaccinated players can be infected only during the active plague and only on a
				// draw of 10 with bounds 1 and 10; outside it, they never catch it here.
				if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).vaccinated) {
					if ((WorldEventManager.getData().getActiveEvent() == WorldEvents.PLAGUE)
							&& !(WorldEventManager.getData().getOutcome() == 1)
							&& (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 10)) {
						{
							double _setval = 1;
							entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.plague_infection = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else if ((WorldEventManager.getData().getActiveEvent() == WorldEvents.PLAGUE) && !(WorldEventManager.getData().getOutcome() == 1)) {
					{
						// Unvaccinated players are infected on every call while the qualifying
						// plague event is active.
						double _setval = 1;
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.plague_infection = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 10) {
					{
						// With no qualifying plague event, unvaccinated players still catch it on
						// a draw of 10 with bounds 1 and 10.
						double _setval = 1;
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.plague_infection = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			world = _worldorig;
		}
	}
}
