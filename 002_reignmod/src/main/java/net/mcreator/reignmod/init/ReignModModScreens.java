/*
 * Binds each of the mod's twenty menu types to its client screen once, during client setup, so
 * that when a menu is opened the client knows which screen to construct. The class subscribes on
 * the mod bus for the client side only, which keeps the screen classes off a dedicated server.
 */
package net.mcreator.reignmod.init;

import java.util.HashMap;

import net.mcreator.reignmod.client.gui.AlchemistWindowScreen;
import net.mcreator.reignmod.client.gui.CoffersScreen;
import net.mcreator.reignmod.client.gui.CowboyWindowScreen;
import net.mcreator.reignmod.client.gui.FisherWindowScreen;
import net.mcreator.reignmod.client.gui.HouseIncubatorUIScreen;
import net.mcreator.reignmod.client.gui.HouseWarUIScreen;
import net.mcreator.reignmod.client.gui.HunterWindowScreen;
import net.mcreator.reignmod.client.gui.KingTableScreen;
import net.mcreator.reignmod.client.gui.MarketScreen;
import net.mcreator.reignmod.client.gui.MinerWindowScreen;
import net.mcreator.reignmod.client.gui.NewKingdomUIScreen;
import net.mcreator.reignmod.client.gui.PrivateShopScreen;
import net.mcreator.reignmod.client.gui.SafeUIScreen;
import net.mcreator.reignmod.client.gui.SmithWindowScreen;
import net.mcreator.reignmod.client.gui.SoldierWindowScreen;
import net.mcreator.reignmod.client.gui.StorageBarrelScreen;
import net.mcreator.reignmod.client.gui.TraderWindowScreen;
import net.mcreator.reignmod.client.gui.WalletwinScreen;
import net.mcreator.reignmod.client.gui.WoodcutterwindowScreen;
import net.mcreator.reignmod.client.gui.WorldEventsUIScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ReignModModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the bindings to the main thread after the parallel setup phase,
		// because the screen table is not built for concurrent writes. By then the menu registry
		// has fired, so each get() returns a type.
		event.enqueueWork(() -> {
			// Binding the same menu type twice throws, so each type appears once, and a type left
			// out has no screen to open on the client.
			MenuScreens.m_96206_(ReignModModMenus.MINER_WINDOW.get(), MinerWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.SMITH_WINDOW.get(), SmithWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.WOODCUTTERWINDOW.get(), WoodcutterwindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.COWBOY_WINDOW.get(), CowboyWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.HUNTER_WINDOW.get(), HunterWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.FISHER_WINDOW.get(), FisherWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.SOLDIER_WINDOW.get(), SoldierWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.ALCHEMIST_WINDOW.get(), AlchemistWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.HOUSE_INCUBATOR_UI.get(), HouseIncubatorUIScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.HOUSE_WAR_UI.get(), HouseWarUIScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.WORLD_EVENTS_UI.get(), WorldEventsUIScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.MARKET.get(), MarketScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.WALLETWIN.get(), WalletwinScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.TRADER_WINDOW.get(), TraderWindowScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.PRIVATE_SHOP.get(), PrivateShopScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.COFFERS.get(), CoffersScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.KING_TABLE.get(), KingTableScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.STORAGE_BARREL.get(), StorageBarrelScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.SAFE_UI.get(), SafeUIScreen::new);
			MenuScreens.m_96206_(ReignModModMenus.NEW_KINGDOM_UI.get(), NewKingdomUIScreen::new);
		});
	}

	/**
	 * Lets code reach a screen's widgets through a map keyed by string; the values are typed as
	 * Object, so callers must cast them.
	 */
	public interface WidgetScreen {
		HashMap<String, Object> getWidgets();
	}
}
