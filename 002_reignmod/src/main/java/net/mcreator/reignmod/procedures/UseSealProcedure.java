/*
 * Redeems a VIP seal item. When the player has no VIP time, the seal's stored days become their
 * VIP value, the seal is used up, a confirmation is sent and a click sound plays. When VIP time
 * already exists, the seal is kept and the player is told the current VIP days.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class UseSealProcedure {
	private static Component vipDaysMessage(String key, double days, ChatFormatting color) {
		// The "##" pattern prints no fraction digits and rounds half-even, so 30.0 shows as 30 and
		// 2.5 as 2.
		return Component.m_237115_(key).m_130940_(color).m_7220_(Component.m_237113_(" " + new DecimalFormat("##").format(days) + " "))
				.m_7220_(Component.m_237115_("translation.key.tooltip.days"));
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Any nonzero vip value blocks redemption, so seals cannot stack. A missing capability is
		// read through a fresh PlayerVariables.
		if (((ReignModModVariables.PlayerVariables) entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ReignModModVariables.PlayerVariables())).vip == 0) {
			// Reads the days tag. A seal without it yields 0.0, which leaves vip at zero while
			// still consuming the seal.
			double days = itemstack.m_41784_().m_128459_("days");
			entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) capability;
				vars.vip = days;
				vars.syncPlayerVariables(entity);
			});
			if (entity instanceof Player player) {
				if (!player.m_9236_().m_5776_())
					player.m_5661_(vipDaysMessage("translation.key.vip_use", itemstack.m_41784_().m_128459_("days"), ChatFormatting.GREEN),
							false);
			}
			if (world instanceof Level _level) {
				// The server broadcasts the sound to nearby players; on the client it only plays
				// locally.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("reign_mod:seal_click")),
							SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("reign_mod:seal_click")),
							SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Setting the count to zero consumes the whole stack.
			itemstack.m_41764_(0);
		} else {
			if (entity instanceof Player player) {
				if (!player.m_9236_().m_5776_())
					player.m_5661_(vipDaysMessage("translation.key.vip_exist",
							((ReignModModVariables.PlayerVariables) entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ReignModModVariables.PlayerVariables())).vip,
							ChatFormatting.RED), false);
			}
		}
	}
}
