/*
 * Blocks menu button 3 on a lectern inside the capital, in the Level.f_46428_ dimension, for a
 * player without capital permission there. The head injection returns false for a refused click,
 * so the menu's own handling of that button never runs. The lectern's position comes from the
 * block entity found behind the menu's container, or from the player's own position when none is
 * found.
 */
package net.mcreator.reignmod.mixins;

import java.lang.reflect.Field;

import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.LecternMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LecternMenu.class)
public class LecternTakeBookProtectionMixin {

	@Shadow
	@Final
	private Container f_39819_;

	@Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
	private void reign$preventTakingCapitalLecternBook(Player player, int clickedId, CallbackInfoReturnable<Boolean> cir) {
		// Every other button id is left to the menu.
		if (clickedId != 3)
			return;
		// Only server-side players are checked, because hasPermission takes a ServerPlayer.
		if (!(player instanceof ServerPlayer serverPlayer))
			return;
		if (player.m_9236_().m_46472_() != Level.f_46428_)
			return;
		BlockEntity blockEntity = reign$getLecternBlockEntity();
		BlockPos lecternPos = blockEntity != null ? blockEntity.m_58899_() : player.m_20183_();
		if (!CapitalClaimProtectionHandler.isWithinCapitalGlobal(lecternPos.m_123341_(), lecternPos.m_123343_()))
			return;
		if (!CapitalClaimProtectionHandler.hasPermission(serverPlayer, lecternPos))
			cir.setReturnValue(false);
	}

	/**
	 * Returns the container itself when it is a block entity. Otherwise it walks the container's
	 * class and its superclasses, reads each declared field by reflection and returns the first
	 * value that is a block entity. Fields that cannot be read are skipped, and null is returned
	 * when nothing matches.
	 */
	private BlockEntity reign$getLecternBlockEntity() {
		if (this.f_39819_ instanceof BlockEntity blockEntity)
			return blockEntity;
		Class<?> type = this.f_39819_.getClass();
		while (type != null) {
			for (Field field : type.getDeclaredFields()) {
				try {
					field.setAccessible(true);
					Object value = field.get(this.f_39819_);
					if (value instanceof BlockEntity blockEntity)
						return blockEntity;
				} catch (ReflectiveOperationException | RuntimeException ignored) {
				}
			}
			type = type.getSuperclass();
		}
		return null;
	}
}
