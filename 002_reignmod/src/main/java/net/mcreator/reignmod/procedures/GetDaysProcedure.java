/*
 * Reports another player's DaysOnline to the command's caller. It runs only for a Player caller
 * whose level m_5776_ is false, and a "Player" argument that cannot be resolved ends without a
 * message.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** /reign days <Player> get: the days the player has been online (DaysOnline). */
public class GetDaysProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (!(entity instanceof Player _player) || _player.m_9236_().m_5776_())
			return;
		Entity target;
		try {
			target = EntityArgument.m_91452_(arguments, "Player");
		} catch (CommandSyntaxException e) {
			return;
		}
		// A target without the capability reads the default of a fresh PlayerVariables.
		double days = target.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).DaysOnline;
		// DecimalFormat("##") drops the fraction with half-even rounding: 12.5 shows as 12, 13.5
		// as 14, and 365 as 365.
		_player.m_5661_(Component.m_237110_("translation.key.days_online", target.m_5446_(), new DecimalFormat("##").format(days)), false);
	}
}
