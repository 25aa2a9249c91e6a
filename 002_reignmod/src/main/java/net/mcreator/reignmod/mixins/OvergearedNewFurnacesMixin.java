/*
 * Applies one smith-licence gate to three smelter and furnace block classes named by string. At
 * the head of the injected handler, a player without license_smith gets FAIL and the block's own
 * code is skipped. A licensed player falls through to it unchanged. Unlike the anvil gate, no
 * block is exempt.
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
		"net.stirdrem.overgeared.block.custom.AlloySmelterBlock",
		"net.stirdrem.overgeared.block.custom.NetherAlloySmelterBlock",
		"net.stirdrem.overgeared.block.custom.CastFurnaceBlock"
}, remap = false)
public abstract class OvergearedNewFurnacesMixin {

	@Inject(method = "m_6227_", at = @At("HEAD"), cancellable = true)
	private void reign$restrictToSmith(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
		// When the capability is absent, a fresh PlayerVariables is used, so its default
		// license_smith decides.
		ReignModModVariables.PlayerVariables caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		if (!caps.license_smith) {
			// The message is sent only when level.f_46443_ is set, but the refusal holds
			// regardless.
			if (level.f_46443_) {
				player.m_5661_(Component.m_237115_("NotSmithSay"), true);
			}
			cir.setReturnValue(InteractionResult.FAIL);
			cir.cancel();
		}
	}
}
