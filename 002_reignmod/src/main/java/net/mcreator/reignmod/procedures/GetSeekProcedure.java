package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * /king seek info: tells the king, the Right Hand or the marshal whether a seek is ready
 * (seek_flag, spent by a seek and restored by SeekTryReloadProcedure on the hour).
 */
public class GetSeekProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player _player) || _player.m_9236_().m_5776_())
			return;
		if (!IsKingProcedure.execute(world, entity) && !IsRightHandProcedure.execute(world, entity) && !IsMarshalProcedure.execute(world, entity))
			_player.m_5661_(Component.m_237115_("translation.key.player_not_king").m_130940_(ChatFormatting.RED), false);
		else if (ReignModModVariables.MapVariables.get(world).seek_flag)
			_player.m_5661_(Component.m_237115_("translation.key.seek_ready").m_130940_(ChatFormatting.GREEN), false);
		else
			_player.m_5661_(Component.m_237115_("translation.key.seek_reload").m_130940_(ChatFormatting.RED), false);
	}
}
