/*
 * Registers a /builders command that takes no arguments and passes the command source straight to
 * BuildersCommandProcedure.execute.
 */
package net.mcreator.reignmod.command;

import net.mcreator.reignmod.procedures.BuildersCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BuildersCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("builders").executes(arguments -> {
			BuildersCommandProcedure.execute(arguments.getSource());
			// Returns 0 whatever the procedure does, so the command result does not show whether
			// it succeeded.
			return 0;
		}));
	}
}
