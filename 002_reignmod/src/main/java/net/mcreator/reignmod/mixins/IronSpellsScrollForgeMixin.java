/*
 * Lets a player use the scroll forge only with the librarian licence and an ADD_LVL of at least 4.
 * The check runs at the head of the injected handler, and a refusal returns FAIL so the forge's
 * own code never runs.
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
@Mixin(targets = "io.redspace.ironsspellbooks.block.scroll_forge.ScrollForgeBlock", remap = false)
public abstract class IronSpellsScrollForgeMixin {

	@Inject(method = "m_6227_", at = @At("HEAD"), cancellable = true)
	private void reign$beforeUse(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
		ReignModModVariables.PlayerVariables caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		// If the capability is absent, a fresh PlayerVariables decides through its default fields.
		// An ADD_LVL of 3.5 is refused and 4 passes.
		boolean allowed = caps.license_librarian && caps.ADD_LVL >= 4;
		if (!allowed) {
			// The denial message is sent only when level.f_46443_ is set, but the FAIL result
			// applies either way.
			if (level.f_46443_)
				player.m_5661_(Component.m_237115_("reign.iron_spells.scroll_forge.denied"), true);
			cir.setReturnValue(InteractionResult.FAIL);
			cir.cancel();
		}
	}
}
