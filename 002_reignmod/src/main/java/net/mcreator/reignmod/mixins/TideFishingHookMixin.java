/*
 * Scales the fishing hook's bite delay by the owning player's fisher licence and level. Two
 * injections into catchingFish share the work. One rewrites the second int local as it is stored,
 * scaling it and then adding a term from lureSpeed. The other, at return, rescales timeUntilLured
 * whenever it has risen since the previous call. reign$lastObservedTimeUntilLured carries that
 * previous value between calls, so a timer that is only counting down is not scaled again.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.li64.tide.registries.entities.misc.fishing.TideFishingHook", remap = false)
public abstract class TideFishingHookMixin {
	@Shadow
	private int timeUntilLured;

	/**
	 * Zero means no timer is being tracked, and it is reset to zero whenever the timer runs out.
	 */
	@Unique
	private int reign$lastObservedTimeUntilLured = 0;

	@Shadow
	@Final
	private int lureSpeed;

	@ModifyVariable(method = "catchingFish", at = @At("STORE"), ordinal = 1)
	private int reign$scaleFreshBiteDelay(int original) {
		Projectile self = (Projectile) (Object) this;
		if (self.m_19749_() instanceof Player player) {
			// Сначала применяем множитель, затем добавляем значение lureSpeed
			int scaled = adjustBiteDelay(player, original);
			// Вычисляем reduction на основе lureSpeed
			int reduction = (int) (2000 / (1 + Math.exp(-0.2 * lureSpeed)) - 1000);
			return scaled + reduction;
		}
		// A hook whose owner is not a player keeps the stored value unchanged.
		return original;
	}

	@Inject(method = "catchingFish", at = @At("RETURN"))
	private void reign$adjustTideBiteDelay(BlockPos pos, CallbackInfo ci) {
		if (timeUntilLured <= 0) {
			reign$lastObservedTimeUntilLured = 0;
			return;
		}

		// A rise means a new delay was set during this call, so only that fresh value gets scaled.
		if (timeUntilLured > reign$lastObservedTimeUntilLured) {
			Projectile self = (Projectile) (Object) this;
			if (self.m_19749_() instanceof Player player) {
				timeUntilLured = adjustBiteDelay(player, timeUntilLured);
			}
		}

		reign$lastObservedTimeUntilLured = timeUntilLured;
	}

	/**
	 * Non-positive delays pass through unchanged, and others are multiplied, rounded and raised to
	 * at least 10. For example, 100 at 1.8 gives 180, and 4 at 1.2 rounds to 5 and is raised to
	 * 10.
	 */
	private static int adjustBiteDelay(Player player, int original) {
		if (original <= 0)
			return original;
		double multiplier = getBiteDelayMultiplier(player);
		int scaled = (int) Math.round(original * multiplier);
		return Math.max(scaled, 10);
	}

	private static double getBiteDelayMultiplier(Player player) {
		ReignModModVariables.PlayerVariables vars = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		// Unlicensed players count as level 0, and levels are floored and clamped to 0–5. Levels 4
		// and 5 therefore both give 1.0, and an unlicensed player always gets 1.8.
		int level = vars.license_fisher ? Math.max(0, (int) Math.floor(vars.ADD_LVL)) : 0;
		level = Math.min(level, 5);
		return switch (level) {
			case 0 -> 1.8;
			case 1 -> 1.6;
			case 2 -> 1.4;
			case 3 -> 1.2;
			default -> 1.0;
		};
	}
}
