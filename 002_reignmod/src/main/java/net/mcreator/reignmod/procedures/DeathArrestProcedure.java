/*
 * Runs on every living death to decide whether the victim is sent to prison. It first records on
 * the victim's variables whether the death was inside the capital and whether no player caused it.
 * It then picks the player to credit: the damage source's entity, or else two attackers recorded
 * on the victim, each mapped through projectile ownership. An arrest needs a house that has the
 * victim wanted, or is at war while the victim is not one of its players. If the arrest holds, a
 * random roll either broadcasts an escape or stores the arrester's house as the victim's
 * prison_house.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DeathArrestProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Direct callers have no event, and the private overload never reads it, so passing null
		// changes nothing.
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null)
			return;

		// Jeśli gracz umarł w stolicy, ustaw flagę died_in_capital
		boolean diedInCapital = CapitalClaimProtectionHandler.isWithinCapitalGlobal(entity.m_146903_(), entity.m_146907_());
		ServerPlayer killingPlayer = resolveToServerPlayer(sourceentity);
		// A kill counts as a player kill when resolveToServerPlayer finds a player, including the
		// owner of a projectile.
		boolean directPlayerKill = killingPlayer != null;

		// Entities without the player-variables capability skip this block entirely, so only those
		// carrying it get the two flags.
		entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
			playerVariables.died_in_capital = diedInCapital;
			playerVariables.royal_prison_non_player_death = !directPlayerKill;
			playerVariables.syncPlayerVariables(entity);
		});

		ServerPlayer arrestingPlayer = findArrestingPlayer(entity, sourceentity);

		// The victim must be a server player and the arrester someone else, which rules out
		// self-kills such as a player's own arrow.
		if (entity instanceof ServerPlayer && (arrestingPlayer != null && entity != arrestingPlayer)) {
			if ((world instanceof ServerLevel _level ? _level.m_7654_().m_129880_(Level.f_46428_) : null) != null) {
				if (!arrestingPlayer.m_21023_(MobEffects.f_19599_)) {
					String playerUUID = entity.m_20149_();
					House house = HouseManager.getPlayerHouse(arrestingPlayer);

					// isNull covers an arrester with no house; the wanted list applies at any
					// time, while war state alone lets the house arrest anyone outside it.
					if (!house.isNull() && (house.isWanted(playerUUID) || (house.isWarStateEnabled() && !house.getPlayers().contains(playerUUID)))) {
						// The odds combine through ||: a houseless licensed soldier at ADD_LVL 5
						// escapes with 1 - (1/2)(9/10) = 0.55, a member of a besieged house with 1
						// - (2/3)(9/10) = 0.4, and anyone else with 1/10. The random bounds are
						// inclusive.
						boolean prisonEscapeRoll = (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).house.isEmpty()
								&& (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_soldier
								&& (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).ADD_LVL == 5
								&& Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1)
								|| (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).house.isEmpty()
										&& HouseManager.getPlayerHouse((Player) entity).isSiegeStateEnabled()
										&& Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1)
								|| Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 1);

						if (prisonEscapeRoll) {
							if (!world.m_5776_()) {
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(entity.m_5446_().m_6881_().m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("translation.key.prison_escape"))
													.m_7220_(Component.m_237113_(" " + house.getHouseTitleWithColor())), false);
							}
						} else {
							// The prison is the arresting player's house string; an arrester
							// without the capability supplies the default from a fresh
							// PlayerVariables.
							String prisonHouse = (arrestingPlayer.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).house;
							entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
								cap.prison_house = prisonHouse;
								cap.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
		}
	}

	/**
	 * The checks run in order: the damage source's player first, then the victim's two recorded
	 * attackers. The first one that maps to a server player is returned, or null if none does.
	 */
	private static ServerPlayer findArrestingPlayer(Entity victim, Entity sourceEntity) {
		ServerPlayer directSourcePlayer = resolveToServerPlayer(sourceEntity);
		if (directSourcePlayer != null) {
			return directSourcePlayer;
		}

		if (victim instanceof LivingEntity livingVictim) {
			ServerPlayer killerPlayer = resolveToServerPlayer(livingVictim.m_21232_());
			if (killerPlayer != null) {
				return killerPlayer;
			}

			ServerPlayer lastHurtByPlayer = resolveToServerPlayer(livingVictim.m_21188_());
			if (lastHurtByPlayer != null) {
				return lastHurtByPlayer;
			}
		}

		return null;
	}

	/**
	 * A server player is returned as is, and a projectile gives its owner when that owner is a
	 * server player. Any other entity, or null, yields null.
	 */
	private static ServerPlayer resolveToServerPlayer(Entity entity) {
		if (entity instanceof ServerPlayer player) {
			return player;
		}

		if (entity instanceof Projectile projectile) {
			Entity owner = projectile.m_19749_();
			if (owner instanceof ServerPlayer ownerPlayer) {
				return ownerPlayer;
			}
		}

		return null;
	}
}
