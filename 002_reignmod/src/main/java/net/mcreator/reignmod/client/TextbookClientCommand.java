/*
 * Registers a client-side /textbook command that opens the textbook screen. The screen that is
 * open when the command runs becomes its parent, and that parent is null when no screen is open.
 */
package net.mcreator.reignmod.client;

import net.mcreator.reignmod.client.gui.ReignTextbookScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** /textbook opens the textbook over the current screen of the player who types it; Back returns there. */
@Mod.EventBusSubscriber(modid = "reign_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TextbookClientCommand {
	private TextbookClientCommand() {
	}

	@SubscribeEvent
	public static void register(RegisterClientCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("textbook").executes(arguments -> {
			Minecraft minecraft = Minecraft.m_91087_();
			// f_91080_ is the screen shown at that moment; it is passed as the parent so Back can
			// return to it.
			minecraft.m_91152_(new ReignTextbookScreen(minecraft.f_91080_));
			return 1;
		}));
	}
}
