/*
 * On a server level, spawns a shop display entity for the item in slot 2 of the player's open
 * menu. The item is read as a copy. The spawn always goes to the overworld at the given x, y, z,
 * whatever level was passed in. Nothing spawns when the slot's item type equals the empty stack's
 * item type, which is also the case for a non-player entity.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PrivateShopOwnerCloseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.f_41583_;
		double x_block = 0;
		double y_block = 0;
		double z_block = 0;
		if (world instanceof ServerLevel _level) {
			{
				final LevelAccessor _worldorig = world;
				world = _level.m_7654_().m_129880_(Level.f_46428_);
				if (world != null) {
					item = (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
							? ((Slot) _slt.get(2)).m_7993_()
							: ItemStack.f_41583_).m_41777_();
					x_block = x;
					y_block = y;
					z_block = z;
					if (item.m_41720_() != ItemStack.f_41583_.m_41720_()) {
						PrivateShopEntitySpawnProcedure.spawnEntity(world, x, y, z, item);
					}
				}
				world = _worldorig;
			}
		}
	}
}
