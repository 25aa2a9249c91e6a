/*
 * Empties market slots 68 to 72 of the player's open MarketMenu, then recomputes the market with
 * MarketUpdateProcedure.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;

import net.mcreator.reignmod.world.inventory.MarketMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ClearMarketSlotsProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity instanceof Player _player && _player.f_36096_ instanceof MarketMenu containerMenu) {
			// The clearing and the refresh run inside one bulk update. endBulkUpdate sits in
			// finally, so bulk mode ends even if either step throws.
			containerMenu.beginBulkUpdate();
			try {
				int[] SlotsToClear = new int[]{68, 69, 70, 71, 72};
				for (int slote : SlotsToClear) {
					Map<Integer, Slot> slots = containerMenu.get();
					// Indices missing from the menu's slot map are skipped.
					Slot slot = slots.get(slote);
					if (slot != null) {
						slot.m_5852_(ItemStack.f_41583_);
					}
				}
				MarketUpdateProcedure.execute(world, entity);
			} finally {
				containerMenu.endBulkUpdate();
			}
		}
	}
}
