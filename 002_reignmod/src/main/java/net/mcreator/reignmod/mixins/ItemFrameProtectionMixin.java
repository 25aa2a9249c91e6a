/*
 * Stops item frames inside the capital from taking damage whose direct source entity is a
 * projectile, by making hurt return false before its body runs.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemFrame.class)
public abstract class ItemFrameProtectionMixin {
	
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
    	ItemFrame frame = (ItemFrame) (Object) this;
        // Math.floor rounds toward negative infinity, so x = -0.7 becomes -1.
        int x = (int) Math.floor(frame.m_20185_());
        int z = (int) Math.floor(frame.m_20189_());
        // Only x and z are tested against the capital, so height never matters.
        if (!CapitalClaimProtectionHandler.isWithinCapitalGlobal(x, z))
            return;
        Entity projectile = source.m_7640_();
        // Damage whose direct entity is not a projectile, or is null, goes on to the original
        // method.
        if (projectile instanceof Projectile)
            cir.setReturnValue(false);
    }
}
