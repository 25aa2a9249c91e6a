package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Fills one glass bottle held in the main hand at the fund: it becomes a source bottle (drinking
 * one gives the glass bottle back). With anything else in hand the fund's event tab opens.
 */
public class FundGetSourceBottleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_() && entity instanceof Player _player && _player.m_21205_().m_41720_() == Items.f_42590_) {
			_player.m_21205_().m_41774_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(ReignModModItems.SOURCE_BOTTLE.get()));
		} else {
			OpenWorldEventsUIProcedure.execute(world, x, y, z, entity);
		}
	}
}
