/*
 * Registers a client-side command, caravanpreview, that opens the caravan screen filled with
 * hard-coded sample destinations and claims built on the client when the command runs.
 */
package net.mcreator.reignmod.client;

import java.util.List;

import net.mcreator.reignmod.client.gui.CaravanScreen;
import net.mcreator.reignmod.house.CaravanService;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reign_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class CaravanPreviewClientCommand {
	private CaravanPreviewClientCommand() {
	}

	@SubscribeEvent
	public static void register(RegisterClientCommandsEvent event) {
		// The command is a single literal with no arguments and runs the preview directly.
		event.getDispatcher().register(Commands.m_82127_("caravanpreview").executes(context -> openPreview()));
	}

	// Opens the caravan screen with sample destinations and claims
	private static int openPreview() {
		// Claim times are offsets from the current clock: 48L * 60 * 60 * 1000 is 172,800,000 ms,
		// 48 hours ahead, and the second claim is 21 hours ahead, so the preview shows the same
		// gaps each time.
		long now = System.currentTimeMillis();
		List<CaravanService.Destination> destinations = List.of(
				new CaravanService.Destination("klyazemye", "Кляземье", 8, 4, 8, 16, 2368, 2368, 5112),
				new CaravanService.Destination("duvar", "Дювар", 16, 8, 16, 32, 3740, 3740, 6484));
		List<CaravanService.Claim> claims = List.of(
				new CaravanService.Claim("preview-1", "Север", "Daniil", now + 48L * 60L * 60L * 1000L, false),
				new CaravanService.Claim("preview-2", "Дювар", "Ragnar", now + 21L * 60L * 60L * 1000L, true));
		Minecraft.m_91087_().m_91152_(new CaravanScreen(BlockPos.f_121853_, true, true, true, "", List.of(), destinations, claims, true));
		// Returning 1 reports success to Brigadier.
		return 1;
	}
}
