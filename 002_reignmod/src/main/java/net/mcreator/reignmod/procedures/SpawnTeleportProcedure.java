/*
 * Sends a stuck player back to the world spawn point after a delay, but only when they are inside
 * the capital claim. A sleeping or swimming pose is refused with a message. Inside the capital,
 * the player gets a 600-long slowness effect, and a server task queued for the same 600 performs
 * the move. Outside the capital, or while that effect is still active, the call does nothing.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SpawnTeleportProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
	    if (entity == null)
	        return;
	    
	    // Check if player is lying down
	    if (isLyingDown(entity)) {
	        // Lying down is refused before the capital check, so the message shows even outside
	        // the capital.
	        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
	            _player.m_5661_(Component.m_237115_("translation.key.stuck_lying"), false);
	        return;
	    }
	    
	    // Only start a teleport when none is already pending (slowness marks a pending one)
	    if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19597_))
	            && CapitalClaimProtectionHandler.isWithinCapitalGlobal(entity.m_146903_(), entity.m_146907_())) {
	        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
	            _player.m_5661_(Component.m_237115_("translation.key.capital_stuck"), false);
	        // The amplifier of 10 and the length matching the queued delay keep the entity held in
	        // place until the move happens; the effect also blocks repeat requests.
	        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
	            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 10, true, false));
	        // The task captures world and entity, so the spawn point it uses is read when the task
	        // runs, not when the command is issued.
	        ReignModMod.queueServerWork(600, () -> {
	            entity.m_6021_(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_());
	            // A ServerPlayer is also moved through its connection, keeping its current
	            // rotation, so the client sees the new spot.
	            if (entity instanceof ServerPlayer _serverPlayer)
	                _serverPlayer.f_8906_.m_9774_(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(),
	                        world.m_6106_().m_6526_(), entity.m_146908_(), entity.m_146909_());
	        });
	    }
	}

	/**
	 * Pose.SWIMMING also covers crawling, so a player crawling in a tight space is refused as
	 * well.
	 */
	private static boolean isLyingDown(Entity entity) {
	    return entity.m_20089_() == Pose.SWIMMING || entity.m_20089_() == Pose.SLEEPING;
	}
}
