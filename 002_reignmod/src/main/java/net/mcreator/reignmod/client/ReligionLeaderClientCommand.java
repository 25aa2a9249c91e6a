package net.mcreator.reignmod.client;

import net.mcreator.reignmod.client.gui.ReligionLeaderScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * /religionleader opens the leader's screen on the client, as /caravanpreview opens its screen. A
 * leader has no house, so no house window can be its parent; Back closes it.
 */
@Mod.EventBusSubscriber(modid = "reign_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ReligionLeaderClientCommand {
	private ReligionLeaderClientCommand() {
	}

	@SubscribeEvent
	public static void register(RegisterClientCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("religionleader").executes(context -> {
			Minecraft.m_91087_().m_91152_(new ReligionLeaderScreen(null));
			return 1;
		}));
	}
}
