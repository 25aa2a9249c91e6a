/*
 * Stops players without the fisher licence from using the fishing rod item. At the head of the
 * injected handler, a refusal returns InteractionResultHolder.m_19100_ wrapping the stack in the
 * used hand, so the rod's own code never runs.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.li64.tide.registries.items.TideFishingRodItem", remap = false)
public abstract class TideFishingRodItemMixin {

	@Inject(method = "m_7203_", at = @At("HEAD"), cancellable = true)
	private void reign$requireFisher(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
		// A missing capability falls back to a fresh PlayerVariables, whose default license_fisher
		// then decides.
		ReignModModVariables.PlayerVariables caps = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
		if (!caps.license_fisher) {
			// "NoFisherSay" is shown only when level.f_46443_ is set, but the refusal applies in
			// both cases.
			if (level.f_46443_)
				player.m_5661_(Component.m_237115_("NoFisherSay"), true);
			cir.setReturnValue(InteractionResultHolder.m_19100_(player.m_21120_(hand)));
			cir.cancel();
		}
	}
}
