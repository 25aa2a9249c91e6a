/*
 * Sets the world's ERA map variable to the command's "value" argument and syncs it to clients;
 * unlike EraResetProcedure, it leaves the capital's era in KingdomManager as it is.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class EraSetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		ReignModModVariables.MapVariables.get(world).ERA = DoubleArgumentType.getDouble(arguments, "value");
		ReignModModVariables.MapVariables.get(world).syncData(world);
	}
}
