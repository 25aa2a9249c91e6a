/*
 * Repeatedly exchanges from slot 1 of the player's open menu into slot 2. Each pass calls
 * m_6201_(16) on slot 1, replaces slot 2 with a GOLD_COIN stack one higher than slot 2's count,
 * then plays SoundGiveCoinProcedure at x, y, z. Passes continue while slot 1 reads at least 16 and
 * slot 2 stays below 64. Counts come from anonymous getAmount helpers that read the menu as a
 * Supplier of a Map of slots. They return 0 for non-players, other menus or a null stack.
 * UpdateWalletProcedure runs afterwards for every non-null entity, even when no pass happened.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Change1SlotProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Slot 2 must be below 64 before any exchange starts. It is checked again on every
		// pass.
		if (new Object() {
			public int getAmount(int sltid) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.f_36096_;
					if (_menu instanceof Supplier s && s.get() instanceof Map slots) {
						ItemStack stack = ((Slot) slots.get(sltid)).m_7993_();
						return stack != null ? stack.m_41613_() : 0;
					}
				}
				return 0;
			}
		}.getAmount(2) < 64) {
			while (new Object() {
				public int getAmount(int sltid) {
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.f_36096_;
						if (_menu instanceof Supplier s && s.get() instanceof Map slots) {
							ItemStack stack = ((Slot) slots.get(sltid)).m_7993_();
							return stack != null ? stack.m_41613_() : 0;
						}
					}
					return 0;
				}
			}.getAmount(1) >= 16) {
				// This break stops the loop at 64, since the while condition itself tests only
				// slot 1.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier s && s.get() instanceof Map slots) {
					ItemStack _cur = ((Slot) slots.get(2)).m_7993_();
					if (_cur != null && _cur.m_41613_() >= 64)
						break;
				}
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.f_36096_;
					if (_menu instanceof Supplier s && s.get() instanceof Map slots) {
						((Slot) slots.get(1)).m_6201_(16);
						_player.f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.f_36096_;
					if (_menu instanceof Supplier s && s.get() instanceof Map slots) {
						// Whatever item slot 2 held becomes GOLD_COIN. For example, a count of 62
						// becomes 63, then 64, where the break check ends the loop.
						ItemStack _setstack = new ItemStack(ReignModModItems.GOLD_COIN.get()).m_41777_();
						_setstack.m_41764_(new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.f_36096_;
									if (_menu instanceof Supplier s && s.get() instanceof Map slots) {
										ItemStack stack = ((Slot) slots.get(sltid)).m_7993_();
										return stack != null ? stack.m_41613_() : 0;
									}
								}
								return 0;
							}
						}.getAmount(2) + 1);
						((Slot) slots.get(2)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				SoundGiveCoinProcedure.execute(world, x, y, z);
			}
		}
		UpdateWalletProcedure.execute(entity);
	}
}
