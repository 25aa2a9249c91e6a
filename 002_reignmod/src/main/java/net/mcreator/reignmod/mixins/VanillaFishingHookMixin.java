/*
 * Each fresh delay goes through adjustBiteDelay, which asks getBiteDelayMultiplier for a factor
 * drawn from the owner's player capability; the scaled value is then stored as the last observed
 * one, so the counter's later fall is never rescaled.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scales the vanilla bite delay by the owner's fisher license level.
 *
 * After each catchingFish() call the wait time is compared with the last
 * observed value; when it has risen, a new delay was rolled and is rescaled.
 */
@Mixin(FishingHook.class)
public abstract class VanillaFishingHookMixin {

    @Shadow(aliases = "f_37090_")
    private int f_37090_;

    /**
     * Counter value after the previous call, kept per hook; zero means nothing is being tracked.
     */
    @Unique private int reign$lastObservedTimeUntilLured = 0;

    @Inject(method = "catchingFish", at = @At("RETURN"))
    private void reign$adjustVanillaBiteDelay(BlockPos blockPos, CallbackInfo ci) {
        // A counter at or below zero resets tracking, so the next positive value counts as a new
        // roll.
        if (this.f_37090_ <= 0) {
            reign$lastObservedTimeUntilLured = 0;
            return;
        }
        if (this.f_37090_ > reign$lastObservedTimeUntilLured) {
            FishingHook self = (FishingHook) (Object) this;
            if (!(self.m_19749_() instanceof Player owner)) {
                reign$lastObservedTimeUntilLured = this.f_37090_;
                return;
            }
            // Example: a roll of 200 at level 1 becomes 320.
            this.f_37090_ = adjustBiteDelay(owner, this.f_37090_);
        }
        // Storing the scaled value keeps the next call from seeing a rise and scaling it again.
        reign$lastObservedTimeUntilLured = this.f_37090_;
    }

    /**
     * Rounds delay times multiplier with a floor of 10, so 5 at multiplier 1.00 becomes 10.
     */
    private static int adjustBiteDelay(Player owner, int currentDelay) {
        if (currentDelay <= 0) return currentDelay;

        double totalMultiplier = getBiteDelayMultiplier(owner);

        int adjusted = (int) Math.round(currentDelay * totalMultiplier);
        adjusted = Math.max(adjusted, 10);
        return adjusted;
    }

    private static double getBiteDelayMultiplier(Player owner) {
        ReignModModVariables.PlayerVariables vars =
                owner.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                     .orElse(new ReignModModVariables.PlayerVariables());

        // The level is the floor of ADD_LVL, clamped at zero, and applies only when licensed;
        // ADD_LVL 2.7 gives level 2 and 1.40, and levels from 4 up share 1.00.
        int effFishingLevel = vars.license_fisher
                ? Math.max(0, (int) Math.floor(vars.ADD_LVL))
                : 0;

        return switch (Math.min(effFishingLevel, 5)) {
            case 0 -> 1.80;
            case 1 -> 1.60;
            case 2 -> 1.40;
            case 3 -> 1.20;
            default -> 1.00;
        };
    }
}
