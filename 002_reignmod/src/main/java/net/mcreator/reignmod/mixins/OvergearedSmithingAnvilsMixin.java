/*
 * Applies the same smith-license gate to three anvil classes, leaving out the stone anvil, and
 * hooks the method named m_6227_. Players whose license_smith flag is false get FAIL back before
 * the original method body runs.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = {
        "net.stirdrem.overgeared.block.custom.SteelSmithingAnvil",
        "net.stirdrem.overgeared.block.custom.TierASmithingAnvil",
        "net.stirdrem.overgeared.block.custom.TierBSmithingAnvil"
}, remap = false)
public abstract class OvergearedSmithingAnvilsMixin {
    // Because remap is false, "m_6227_" must match the method name in the target class as it
    // exists at runtime.
    @Inject(method = "m_6227_", at = @At("HEAD"), cancellable = true)
    private void reign$restrictToSmith(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit,
            CallbackInfoReturnable<InteractionResult> cir) {
        ReignModModVariables.PlayerVariables vars = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new ReignModModVariables.PlayerVariables());
        // Licensed players fall through untouched, so the original m_6227_ then runs as normal.
        if (!vars.license_smith) {
            if (level.f_46443_) {
                player.m_5661_(Component.m_237115_("NotSmithSay"), true);
            }
            // The injected FAIL result is what the caller receives in place of the anvil's own
            // result.
            cir.setReturnValue(InteractionResult.FAIL);
            cir.cancel();
        }
    }
}
