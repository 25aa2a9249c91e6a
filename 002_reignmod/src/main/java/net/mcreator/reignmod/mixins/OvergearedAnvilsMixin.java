/*
 * Limits four anvil block classes to players holding the smith license. A Mixin injection runs
 * before each target's use method and reads the player's capability-backed variables. When
 * license_smith is false it returns FAIL so the anvil's own handler never runs.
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
        "net.stirdrem.overgeared.block.custom.StoneSmithingAnvil",
        "net.stirdrem.overgeared.block.custom.TierASmithingAnvil",
        "net.stirdrem.overgeared.block.custom.TierBSmithingAnvil"
}, remap = false)
public abstract class OvergearedAnvilsMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void reign$restrictToSmith(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit,
            CallbackInfoReturnable<InteractionResult> cir) {
        // A player without this capability gets a new default PlayerVariables instead of null, so
        // the flag check below always has an object to read.
        ReignModModVariables.PlayerVariables vars = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new ReignModModVariables.PlayerVariables());
        if (!vars.license_smith) {
            // The "NotSmithSay" message is sent only when level.f_46443_ is true, but FAIL is
            // returned on both branches.
            if (level.f_46443_) {
                player.m_5661_(Component.m_237115_("NotSmithSay"), true);
            }
            // Setting the return value at HEAD makes use return FAIL without running any of the
            // anvil's logic.
            cir.setReturnValue(InteractionResult.FAIL);
            cir.cancel();
        }
    }
}
