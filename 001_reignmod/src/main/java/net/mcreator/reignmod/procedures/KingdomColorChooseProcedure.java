/*
 * Copies the stack from a chosen menu slot into slot 10 as a single item, and returns true for any
 * non-null entity.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class KingdomColorChooseProcedure {
	public static boolean execute(Entity entity, double slot) {
		if (entity == null)
			return false;
		if (entity instanceof Player _player) {
			AbstractContainerMenu _menu = _player.f_36096_;
			if (_menu instanceof Supplier _supplier
					&& _supplier.get() instanceof Map<?, ?> _slots) {
				// The slot index arrives as a double and the cast truncates it, so 3.7 reads slot
				// 3; a copy is taken, so the source slot is left as it was.
				ItemStack _setstack = (((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split
						&& _split.get() instanceof Map<?, ?> _slt
								? ((Slot) ((Map<?, ?>) _slt).get((int) slot)).m_7993_() : ItemStack.f_41583_))
						.m_41777_();
				// The count is forced to one, so a source stack of 16 places just one item in slot
				// 10.
				_setstack.m_41764_(1);
				((Slot) ((Map<?, ?>) _slots).get(10)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
		}
		return true;
	}
}
