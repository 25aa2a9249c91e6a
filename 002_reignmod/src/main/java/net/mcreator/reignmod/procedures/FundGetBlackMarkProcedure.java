package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * A player standing on the fund with a black mark in the main hand gets it back accursed.
 */
public class FundGetBlackMarkProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_() && entity instanceof Player _player && _player.m_21205_().m_41720_() == ReignModModItems.BLACKMARK.get()) {
			_player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ReignModModItems.ACCURSED_BLACK_MARK.get()));
		}
	}
}
