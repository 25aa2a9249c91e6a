/*
 * Command handler that adds guard hours to the domain of the player given as "knight_player", by
 * the amount in the "hours" argument.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GuardAddCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		Entity player = null;
		double value = 0;
		player =
		(new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "knight_player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					// On a parse failure this returns null, and the command stops
					// below.
					return null;
				}
			}
		}.getEntity());
		// "hours" is read before the null check, so a missing argument fails even when the player
		// lookup has failed.
		value = DoubleArgumentType.getDouble(arguments, "hours");
		if (player == null)
			return;
		// The target must be a Player for this cast. The (int) cast truncates, so 2.9 hours adds
		// 2.
		HouseManager.getPlayerDomain((Player) player).addGuardHours((int) value);
	}
}
