/*
 * Adjusts a player's plague infection by one random step, keeps it within 0 to 100, then always
 * hands off to ReturnPlagueEffectProcedure. The value lives in the PlayerVariables capability.
 * Each write goes through ifPresent and is synced at once. Reads fall back to a fresh
 * PlayerVariables when the capability is absent, so such an entity is read with default values and
 * never written.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class PlagueAddInfectionProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only an entity that is already infected changes: at 0 nothing moves, so this never
		// starts an infection. Players in creative mode are skipped as well.
		if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection > 0) && !(new Object() {
			// True only for a Player whose game type is GameType.CREATIVE, read from the
			// ServerPlayer or otherwise through the Minecraft client instance; any other entity
			// gives false.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				return false;
			}
		}.checkGamemode(entity))) {
			// The MIXTURE effect turns the step into a drop drawn with bounds 5 and 10; without
			// it, the rise is drawn with bounds 2 and 5.
			if (entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(ReignModModMobEffects.MIXTURE.get())) {
				{
					double _setval = (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection
							- Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.plague_infection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection
							+ Mth.m_216271_(RandomSource.m_216327_(), 2, 5);
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.plague_infection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The clamps run after the step, and each one costs a second sync. For example, 98
			// plus 4 gives 102, stored as 100; with MIXTURE, 3 minus 7 gives -4, stored as 0.
			if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection > 100) {
				{
					double _setval = 100;
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.plague_infection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).plague_infection < 0) {
				{
					double _setval = 0;
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.plague_infection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Runs even when the entity was skipped above.
		ReturnPlagueEffectProcedure.execute(world, entity);
	}
}
