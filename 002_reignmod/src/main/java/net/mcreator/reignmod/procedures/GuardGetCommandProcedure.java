/*
 * Command handler that tells the executing entity, when it is a player on the server side, how
 * many guard hours remain for the domain of the "knight_player" argument. The reply is a
 * translated label followed by the number in green.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GuardGetCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity player = null;
		double value = 0;
		player =
		(new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "knight_player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity());
		// This also stops on a failed parse, because null is not an instance of Player.
		if (!(player instanceof Player))
			return;
		// The false flag sends the line to chat rather than the action bar. "##" drops fraction
		// digits from the hours.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(
					Component.m_237115_("translation.key.mine.remaning_hours")
							.m_7220_(Component.m_237113_(" " + new DecimalFormat("##").format(HouseManager.getPlayerDomain((Player) player).getGuardHoursLeft()))
									.m_130940_(ChatFormatting.GREEN)),
					false);
	}
}
