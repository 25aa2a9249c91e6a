/*
 * Command handler that writes a double into the named player's plague_infection capability field
 * and syncs the change.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Sets the named player's plague_infection. A name with no online player changes nothing.
 */
public class PlagueSetInfectionCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		// The anonymous object turns a failed lookup of the player argument into null instead of a
		// thrown exception.
		Entity player = (new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "player");
				} catch (CommandSyntaxException e) {
					return null;
				}
			}
		}.getEntity());
		if (player == null)
			return;
		double _setval = DoubleArgumentType.getDouble(arguments, "value");
		// If the entity lacks the capability, nothing is set. Otherwise syncPlayerVariables pushes
		// the new value out right after the write.
		player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.plague_infection = _setval;
			capability.syncPlayerVariables(player);
		});
	}
}
