/*
 * Stops players without a fisher license from using a fishing rod by cancelling the vanilla use at
 * its start.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingRodItem.class)
public abstract class VanillaFishingRodItemMixin {
	/**
	 * Runs on both sides, so neither side casts. The action-bar message is shown only on the
	 * client, and the result keeps the held stack unchanged. A missing capability is read through
	 * a freshly built PlayerVariables.
	 */
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void reign$requireFisher(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
		ReignModModVariables.PlayerVariables caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());

		if (!caps.license_fisher) {
			if (level.f_46443_)
				player.m_5661_(Component.m_237115_("NoFisherSay"), true);
			cir.setReturnValue(InteractionResultHolder.m_19100_(player.m_21120_(hand)));
			cir.cancel();
		}
	}
}
