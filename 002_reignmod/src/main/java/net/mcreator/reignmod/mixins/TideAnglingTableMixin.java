/*
 * Limits the angling table to licensed fishers whose level is at least 3. The head injection asks
 * reign$deny, which both decides and sends the message. A true answer returns FAIL, so the table's
 * own code is skipped.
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
@Mixin(targets = "com.li64.tide.registries.blocks.AnglingTableBlock", remap = false)
public abstract class TideAnglingTableMixin {

	@Inject(method = "m_6227_", at = @At("HEAD"), cancellable = true)
	private void reign$requireExperiencedFisher(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
		if (reign$deny(player, level)) {
			cir.setReturnValue(InteractionResult.FAIL);
			cir.cancel();
		}
	}

	/**
	 * Returns true when the player must be refused. ADD_LVL is floored first, so 2.9 becomes 2 and
	 * is refused while 3.0 passes. An unlicensed player is refused at any level, and a missing
	 * capability falls back to a fresh PlayerVariables.
	 */
	private static boolean reign$deny(Player player, Level level) {
		var caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		boolean allowed = caps.license_fisher && Math.floor(caps.ADD_LVL) >= 3;
		// The message goes out only when level.f_46443_ is set, yet the refusal itself holds
		// either way.
		if (!allowed && level.f_46443_)
			player.m_5661_(Component.m_237115_("NeedFisherLvl3Say"), true);
		return !allowed;
	}
}
