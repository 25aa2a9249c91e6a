package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.compat.SmallShipsCompat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Boat.class)
public class SmallShipsDamageMixin {
	/**
	 * Runs for every boat's hurt (ships are boats, and a boat's hurt does not call the entity's).
	 * canDamageShip alone decides, and a false result makes hurt return false before its own body
	 * runs.
	 */
	@Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
	private void reign$protectLockedSmallShip(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
		Entity entity = (Entity) (Object) this;
		if (!SmallShipsCompat.canDamageShip(entity, source))
			cir.setReturnValue(false);
	}
}
