/*
 * Command handler that sets the named player's DaysOnline capability value from the value argument
 * and syncs it.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/** /reign days <Player> set <value>: sets the days the player has been online (DaysOnline). */
public class SetDaysProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		Entity target;
		try {
			target = EntityArgument.m_91452_(arguments, "Player");
		} catch (CommandSyntaxException e) {
			// If the Player argument cannot be resolved, the command ends silently and nothing
			// changes.
			return;
		}
		double days = DoubleArgumentType.getDouble(arguments, "value");
		// If the capability is absent, nothing is set or synced.
		target.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.DaysOnline = days;
			capability.syncPlayerVariables(target);
		});
	}
}
