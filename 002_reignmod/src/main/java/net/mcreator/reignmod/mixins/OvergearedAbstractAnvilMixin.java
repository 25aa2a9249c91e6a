/*
 * Restricts every smithing anvil built on the target abstract class to players with the smith
 * licence. The stone anvil is the one exception. The check runs at the head of the injected
 * handler, and a refusal returns FAIL so the anvil's own code is skipped. A licensed player falls
 * through unchanged.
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
@Mixin(targets = "net.stirdrem.overgeared.block.custom.AbstractSmithingAnvil", remap = false)
public abstract class OvergearedAbstractAnvilMixin {

	@Inject(method = "m_6227_", at = @At("HEAD"), cancellable = true)
	private void reign$restrictToSmithExceptStone(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
		// Пропускаем StoneSmithingAnvil
		String blockClassName = state.m_60734_().getClass().getName();
		// The match is on the exact runtime class name, so a subclass of the stone anvil would
		// still be checked.
		if ("net.stirdrem.overgeared.block.custom.StoneSmithingAnvil".equals(blockClassName)) {
			return;
		}
		// Without the capability, a fresh PlayerVariables decides through its default
		// license_smith.
		ReignModModVariables.PlayerVariables caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		if (!caps.license_smith) {
			// The "NotSmithSay" message appears only when level.f_46443_ is set, while FAIL is
			// returned in every case.
			if (level.f_46443_) {
				player.m_5661_(Component.m_237115_("NotSmithSay"), true);
			}
			cir.setReturnValue(InteractionResult.FAIL);
			cir.cancel();
		}
	}
}
