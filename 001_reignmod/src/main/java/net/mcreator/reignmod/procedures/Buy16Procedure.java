package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Buy16Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean isHave = false;
		ItemStack item = ItemStack.f_41583_;
		ItemStack Type_coin = ItemStack.f_41583_;
		double shopIndex = 0;
		double slotIndex = 0;
		// Makes sixteen calls to BuyProcedure. The loop never stops early, whatever a single call
		// does.
		for (int index0 = 0; index0 < 16; index0++) {
			BuyProcedure.execute(world, entity);
		}
	}
}
