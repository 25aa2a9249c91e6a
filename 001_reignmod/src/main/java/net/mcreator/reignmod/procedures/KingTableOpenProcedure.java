/*
 * Stocks the king table's menu when it opens. One tick later it places one copy each of three
 * private rentals, a state rental, a kill contract and a trade license into slots 2 to 5, 8 and 9,
 * and it may also place a royal seal into slot 10. Each placement runs its own check that the
 * player's open menu is a Supplier returning a Map of slots, and the placement is skipped when
 * that check fails. The seal depends on the world-wide last_grace_week and last_grace_day map
 * variables, which this code only reads.
 */
package net.mcreator.reignmod.procedures;

import java.util.Calendar;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;

public class KingTableOpenProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Deferring by one server tick means the slots are written into whatever menu the player
		// has open when the task runs, not the one open at call time; the entity reference is
		// captured for that later run.
		ReignModMod.queueServerWork(1, () -> {
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.f_36096_;
				if (_menu instanceof Supplier _supplier
						&& _supplier.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.PRIVATE_RENTAL_1.get()).m_41777_();
					// The count is forced to one before the stack is set, so the target slot
					// always ends up holding a single item, whatever it held before.
					_setstack.m_41764_(1);
					((Slot) ((Map<?, ?>) _slots).get(2)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.f_36096_;
				if (_menu instanceof Supplier _supplier
						&& _supplier.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.PRIVATE_RENTAL_2.get()).m_41777_();
					_setstack.m_41764_(1);
					((Slot) ((Map<?, ?>) _slots).get(3)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.f_36096_;
				if (_menu instanceof Supplier _supplier
						&& _supplier.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.PRIVATE_RENTAL_3.get()).m_41777_();
					_setstack.m_41764_(1);
					((Slot) ((Map<?, ?>) _slots).get(4)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.f_36096_;
				if (_menu instanceof Supplier _supplier
						&& _supplier.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.STATE_RENTAL.get()).m_41777_();
					_setstack.m_41764_(1);
					((Slot) ((Map<?, ?>) _slots).get(5)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.f_36096_;
				if (_menu instanceof Supplier _supplier
						&& _supplier.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.CONTRACT_KILL.get()).m_41777_();
					_setstack.m_41764_(1);
					((Slot) ((Map<?, ?>) _slots).get(8)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.f_36096_;
				if (_menu instanceof Supplier _supplier
						&& _supplier.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.TRADE_LICENSE.get()).m_41777_();
					_setstack.m_41764_(1);
					((Slot) ((Map<?, ?>) _slots).get(9)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			// The seal is given unless both the stored week of year and the stored day of week
			// match today's, as the default-zone Calendar reports them. A stored week 10, day 3
			// against today's week 10, day 4 differs on the day, so the seal goes in; week 11, day
			// 3 also differs. Only an exact match of both skips it.
			if (ReignModModVariables.MapVariables.get(world).last_grace_week != Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
					|| ReignModModVariables.MapVariables.get(world).last_grace_day != Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.f_36096_;
					if (_menu instanceof Supplier _supplier
							&& _supplier.get() instanceof Map<?, ?> _slots) {
						// The seal is placed without a tag; the statement after this block reads
						// slot 10 back and writes 7 under "days" in that stack's tag, so the set
						// has to come before that read.
						ItemStack _setstack = new ItemStack((ItemLike) ReignModModItems.ROYAL_SEAL.get()).m_41777_();
						_setstack.m_41764_(1);
						((Slot) ((Map<?, ?>) _slots).get(10)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				(((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split
						&& _split.get() instanceof Map<?, ?> _slots
								? ((Slot) ((Map<?, ?>) _slots).get(10)).m_7993_() : new ItemStack((ItemLike) ReignModModItems.ROYAL_SEAL.get())))
						.m_41784_().m_128347_("days", 7);
			}
		});
	}
}
