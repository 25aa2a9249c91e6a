/*
 * Registers /caravan and its /caravan list subcommand. Both run CaravanService.showList for the
 * player behind the command source and return 1.
 */
package net.mcreator.reignmod.command;

import net.mcreator.reignmod.house.CaravanService;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class CaravanCommand {
	private CaravanCommand() {
	}

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("caravan")
				.executes(ctx -> {
					// The bare /caravan form does exactly what list does, so the two branches must
					// be kept the same when either one changes.
					CaravanService.showList(ctx.getSource().m_81375_());
					return 1;
				})
				.then(Commands.m_82127_("list")
						.executes(ctx -> {
							CaravanService.showList(ctx.getSource().m_81375_());
							return 1;
						})));
	}
}
