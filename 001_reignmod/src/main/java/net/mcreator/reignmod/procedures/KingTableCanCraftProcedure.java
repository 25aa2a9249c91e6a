/*
 * Decides whether the king table may craft by reading slots 0 and 1 of the player's open menu,
 * returning false only when slot 0 holds PEN_WITH_INK and slot 1 holds one particular vanilla
 * item.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class KingTableCanCraftProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-player entity, or a menu that doesn't expose its slots as a Map, falls back to the
		// empty stack, which matches neither item, so the method returns true.
		if ((((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split
				&& _split.get() instanceof Map<?, ?> _slots
						? ((Slot) ((Map<?, ?>) _slots).get(0)).m_7993_() : ItemStack.f_41583_)
				.m_41720_() == ReignModModItems.PEN_WITH_INK.get()
				&& (((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split
						&& _split.get() instanceof Map<?, ?> _slots
								? ((Slot) ((Map<?, ?>) _slots).get(1)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == Items.f_42516_))) {
			return false;
		}
		return true;
	}
}
