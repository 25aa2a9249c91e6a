/*
 * Gives a player a reward of two REIGN_COIN on every call. When the player's DaysOnline is a
 * multiple of five, it also gives one bonus stack chosen by a random roll. The roll has ten
 * equally likely outcomes, and its last outcome starts a second four-way roll among rarer single
 * items. Items go through ItemHandlerHelper.giveItemToPlayer, so anything that does not fit in the
 * inventory is dropped near the player.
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
		double chance = 0;
		double backup_chance = 0;
		// Non-player entities get no items, but the DaysOnline check and the rolls below still run
		// for them.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
			_setstack.m_41764_(2);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		// DaysOnline values 0, 5, 10 and so on pass; 7 leaves remainder 2 and skips the bonus. A
		// missing capability reads a default PlayerVariables instead.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).DaysOnline % 5 == 0) {
			// Draws 1 to 10 inclusive, each equally likely. Outcomes 1 and 9 both give three
			// REIGN_COIN, so that stack comes up one time in five.
			chance = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
			if (chance == 1) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
					_setstack.m_41764_(3);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 2) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42415_).m_41777_();
					_setstack.m_41764_(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 3) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.GOLD_COIN.get()).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 4) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42616_).m_41777_();
					_setstack.m_41764_(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 5) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.SOURCE_BOTTLE.get()).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 6) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42436_).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 7) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.HONEY_CONCENTRATE.get()).m_41777_();
					_setstack.m_41764_(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 8) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.f_42714_).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (chance == 9) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(ReignModModItems.REIGN_COIN.get()).m_41777_();
					_setstack.m_41764_(3);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else {
				// Reached only on a roll of 10. A second draw of 1 to 4 then gives one of four
				// single items, each with a one-in-forty chance overall (1/10 × 1/4).
				backup_chance = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
				if (backup_chance == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.RUIN_LORD_1.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (backup_chance == 2) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.RUIN_LORD_2.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (backup_chance == 3) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ReignModModItems.RUIN_LORD_3.get()).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else {
					// Catches a backup roll of 4, the only value left after 1 to 3.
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
