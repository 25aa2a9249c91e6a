/*
 * On player respawn, or through the public entry that passes no event, this may take one level
 * from the player. It runs only on server levels, only when the config doesn't disable license
 * level loss, and only after a chance roll against MAIN_LVL plus ADD_LVL. A second roll, weighted
 * by the two level values, picks which level loses a point. The player then gets the LossLvl
 * message.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.basics.ConfigLoader;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LossLvlDeathProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			// Run against the overworld
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			// The first roll, from 1 to 10, passes when it is at most MAIN_LVL plus ADD_LVL, so
			// the chance is that total divided by 10, reaching certainty at 10. MAIN 2 with ADD 1
			// gives 3 in 10, and a total of 0 never passes.
			if (world != null && !ConfigLoader.isLicenseLvlLossDisable() && Mth.m_216271_(RandomSource.m_216327_(), 1, 10) <= entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ReignModModVariables.PlayerVariables()).MAIN_LVL
					+ entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL) {
				// A second roll, from 1 to the truncated total, picks MAIN_LVL when it is at most
				// MAIN_LVL. With MAIN 2 and ADD 1, rolls 1 and 2 hit MAIN and roll 3 hits ADD. For
				// whole, non-negative levels the chosen level is at least 1, so it doesn't drop
				// below zero.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1,
						(int) (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).MAIN_LVL
								+ entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL)) <= entity
										.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).MAIN_LVL) {
					{
						double _setval = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ReignModModVariables.PlayerVariables()).MAIN_LVL - 1;
						// ifPresent leaves an entity without the capability unchanged, even though
						// the rolls used fallback values.
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MAIN_LVL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						double _setval = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL - 1;
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ADD_LVL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// The message is sent whichever of the two levels dropped.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(Component.m_237115_("translation.key.LossLvl").getString()), true);
			}
			world = _worldorig;
		}
	}
}
