/*
 * Overwrites the display name of every name-format event right after its constructor returns,
 * replacing the value the constructor set. For a ServerPlayer, the name is built by
 * PlayerNameFormatter from the capability's prefix and suffix around the name from m_36316_(). For
 * any other player, it is read from the client-side prefix map, keyed by m_20149_(). It falls back
 * to the bare name when that key is missing.
 */
package net.mcreator.reignmod.mixins;

import net.mcreator.reignmod.basics.PlayerNameFormatter;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEvent.NameFormat.class)
public abstract class NameFormatMixin {
	@Shadow
	public abstract void setDisplayname(@Nullable Component displayName);

	@Inject(method = "<init>", at = @At("RETURN"))
	public void nameFormatConstructor(Player player, Component username, CallbackInfo ci) {
		String customName;
		if (player instanceof ServerPlayer) {
			// If the capability is absent, a fresh PlayerVariables supplies its default prefix and
			// suffix.
			var _vars = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());

			customName = PlayerNameFormatter.buildDisplayName(player, _vars.player_prefix, player.m_36316_().getName(),_vars.player_suffix);
		} else {
			customName = ClientPlayerData.getPlayersPrefixes().getOrDefault(player.m_20149_(), player.m_36316_().getName());
		}
		setDisplayname(Component.m_237113_(customName));
	}
}
