/*
 * Registers a /guards command with no arguments that passes the command source to
 * GuardsCommandProcedure.execute and always returns 0.
 */
package net.mcreator.reignmod.command;

import net.mcreator.reignmod.procedures.GuardsCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GuardsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("guards").executes(arguments -> {
			GuardsCommandProcedure.execute(arguments.getSource());
			return 0;
		}));
	}
}
