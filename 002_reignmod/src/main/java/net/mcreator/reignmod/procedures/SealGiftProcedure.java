/*
 * Hands out a daily reward: every player entity gets two REIGN_COIN, and when DaysOnline is a
 * multiple of five a bonus is drawn as well. The bonus roll is uniform over 1 to 10. Values 1 to 9
 * each map to a fixed item and count, and 10 triggers a second roll over 1 to 4 that picks one of
 * four single items, so each of those four has a chance of 1/40 on a bonus day. Items go through
 * ItemHandlerHelper.giveItemToPlayer, which fills the inventory and drops what does not fit.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;

public class SealGiftProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// gift and roll_gift1 hold whole numbers from Mth.m_216271_ stored as doubles, so the
		// equality tests below are exact.
		double gift = 0;
		double roll_gift1 = 0;
		// This base reward comes before the day check, so it is given on every call; non-player
		// entities receive nothing but still go through the roll.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
			_setstack.m_41764_(2);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		// Every fifth day online grants an extra random gift
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).DaysOnline % 5 == 0) {
			// Both bounds are inclusive, giving ten equally likely outcomes; a DaysOnline of 0
			// also passes the modulo test, and a missing capability falls back to a fresh
			// PlayerVariables.
			gift = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
			// Outcomes 1, 7 and 9 are all REIGN_COIN, in stacks of 3, 2 and 4, so three tenths of
			// bonus draws give that coin.
			if (gift == 1) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
					_setstack.m_41764_(3);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 2) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42415_).m_41777_();
					_setstack.m_41764_(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 3) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.GOLD_COIN.get()).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 4) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42616_).m_41777_();
					_setstack.m_41764_(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 5) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.SOURCE_BOTTLE.get()).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 6) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42436_).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 7) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
					_setstack.m_41764_(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 8) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42714_).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (gift == 9) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
					_setstack.m_41764_(4);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else {
				// Only a 10 reaches here, so this nested roll runs on one tenth of bonus days; its
				// bounds 1 and 4 are inclusive.
				roll_gift1 = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
				if (roll_gift1 == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.RUIN_LORD_1.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (roll_gift1 == 2) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.RUIN_LORD_2.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (roll_gift1 == 3) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.RUIN_LORD_3.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else {
					// The fourth outcome is the else branch, so any roll other than 1 to 3 gives
					// YOUR_LAWN_IS_BOOL.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.YOUR_LAWN_IS_BOOL.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		}
	}
}
