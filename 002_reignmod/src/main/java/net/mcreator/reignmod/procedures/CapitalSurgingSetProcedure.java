/*
 * Reads the command's "value" argument as a double and passes it on as an int to
 * KingdomManager.setSourceDisturbance.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

/** /reign capital surging set: the source's disturbance under the capital, 0 to 100. */
public class CapitalSurgingSetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// The int cast drops the fraction toward zero, so 42.9 becomes 42 and -0.5 becomes 0.
		KingdomManager.setSourceDisturbance((int) DoubleArgumentType.getDouble(arguments, "value"));
	}
}
