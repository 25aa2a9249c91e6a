/*
 * Returns false when slot 0 of the player's open menu holds a trade licence, and true otherwise. A
 * non-player entity counts as unlicensed, as does a menu that does not expose its slots as a
 * supplied map. Only a null entity gives false.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class PrivateShopNoLicenseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
				? ((Slot) _slt.get(0)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == ReignModModItems.TRADE_LICENSE.get()) {
			return false;
		} else {
			return true;
		}
	}
}
