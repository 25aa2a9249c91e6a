/*
 * On each item pickup, a stack tagged "reign:coins" is valued in copper units and announced on the
 * action bar. Unless the player has the wallet menu open, the value is credited through
 * WalletGiveProcedure, a coin sound plays and the stack is emptied. The Forge event handler and
 * the public overload both delegate to the private method, which ignores the event.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.world.inventory.WalletwinMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GoWalletCoinProcedure {
	@SubscribeEvent
	public static void onPickup(EntityItemPickupEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getItem().m_32055_());
	}

	/**
	 * Entry for callers without an event; it passes null as the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		execute(null, world, x, y, z, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		ItemStack wallet_copy = ItemStack.f_41583_;
		double index = 0;
		double value = 0;
		ChatFormatting coinColor = ChatFormatting.WHITE;
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("reign:coins")))) {
			// Each copper coin counts 1, each silver 16, each gold 256. For example, 3 silver
			// coins give 3 × 16 = 48.
			if (itemstack.m_41720_() == ReignModModItems.COPPER_COIN.get()) {
				coinColor = ChatFormatting.GOLD;
				value = (itemstack.m_41613_());
			} else if (itemstack.m_41720_() == ReignModModItems.SILVER_COIN.get()) {
				coinColor = ChatFormatting.GRAY;
				value = (itemstack.m_41613_() * 16);
			} else if (itemstack.m_41720_() == ReignModModItems.GOLD_COIN.get()) {
				coinColor = ChatFormatting.YELLOW;
				value = (itemstack.m_41613_() * 256);
			} else {
				// Any other item carrying the coin tag counts 4096 per item.
				coinColor = ChatFormatting.BLUE;
				value = (itemstack.m_41613_() * 4096);
			}
			// Only the server side sends this. The true flag shows it on the action bar, for
			// example "3 Silver Coin (48)". The "##" format prints the double value with no
			// fraction digits.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_(itemstack.m_41613_() + " ").m_7220_(itemstack.m_41786_().m_6881_().m_130940_(coinColor))
								.m_7220_(Component.m_237113_(" (" + new DecimalFormat("##").format(value) + ")").m_130940_(ChatFormatting.DARK_GRAY)),
						true);
			// With the wallet menu open the coins are only announced. They are not credited, and
			// the stack is left as it is.
			if (!(entity instanceof Player _player && _player.f_36096_ instanceof WalletwinMenu)) {
				WalletGiveProcedure.execute(entity, value);
				SoundGiveCoinProcedure.execute(world, x, y, z);
				// Zeroes the picked-up stack once its value has gone into the wallet.
				itemstack.m_41764_(0);
			}
		}
	}
}
