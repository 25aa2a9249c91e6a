package net.mcreator.reignmod.init;

import net.mcreator.reignmod.world.inventory.AlchemistWindowMenu;
import net.mcreator.reignmod.world.inventory.CoffersMenu;
import net.mcreator.reignmod.world.inventory.CowboyWindowMenu;
import net.mcreator.reignmod.world.inventory.FisherWindowMenu;
import net.mcreator.reignmod.world.inventory.HouseIncubatorUIMenu;
import net.mcreator.reignmod.world.inventory.HouseWarUIMenu;
import net.mcreator.reignmod.world.inventory.HunterWindowMenu;
import net.mcreator.reignmod.world.inventory.KingTableMenu;
import net.mcreator.reignmod.world.inventory.MarketMenu;
import net.mcreator.reignmod.world.inventory.MinerWindowMenu;
import net.mcreator.reignmod.world.inventory.PrivateShopMenu;
import net.mcreator.reignmod.world.inventory.SafeUIMenu;
import net.mcreator.reignmod.world.inventory.SmithWindowMenu;
import net.mcreator.reignmod.world.inventory.SoldierWindowMenu;
import net.mcreator.reignmod.world.inventory.StorageBarrelMenu;
import net.mcreator.reignmod.world.inventory.TraderWindowMenu;
import net.mcreator.reignmod.world.inventory.WalletwinMenu;
import net.mcreator.reignmod.world.inventory.WoodcutterwindowMenu;
import net.mcreator.reignmod.world.inventory.WorldEventsUIMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ReignModModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "reign_mod");
	public static final RegistryObject<MenuType<SafeUIMenu>> SAFE_UI = REGISTRY.register("safe_ui", () -> IForgeMenuType.create(SafeUIMenu::new));
	public static final RegistryObject<MenuType<MarketMenu>> MARKET = REGISTRY.register("market", () -> IForgeMenuType.create(MarketMenu::new));
	public static final RegistryObject<MenuType<MinerWindowMenu>> MINER_WINDOW = REGISTRY.register("miner_window", () -> IForgeMenuType.create(MinerWindowMenu::new));
	public static final RegistryObject<MenuType<SmithWindowMenu>> SMITH_WINDOW = REGISTRY.register("smith_window", () -> IForgeMenuType.create(SmithWindowMenu::new));
	public static final RegistryObject<MenuType<WoodcutterwindowMenu>> WOODCUTTERWINDOW = REGISTRY.register("woodcutterwindow", () -> IForgeMenuType.create(WoodcutterwindowMenu::new));
	public static final RegistryObject<MenuType<CowboyWindowMenu>> COWBOY_WINDOW = REGISTRY.register("cowboy_window", () -> IForgeMenuType.create(CowboyWindowMenu::new));
	public static final RegistryObject<MenuType<HunterWindowMenu>> HUNTER_WINDOW = REGISTRY.register("hunter_window", () -> IForgeMenuType.create(HunterWindowMenu::new));
	public static final RegistryObject<MenuType<FisherWindowMenu>> FISHER_WINDOW = REGISTRY.register("fisher_window", () -> IForgeMenuType.create(FisherWindowMenu::new));
	public static final RegistryObject<MenuType<SoldierWindowMenu>> SOLDIER_WINDOW = REGISTRY.register("soldier_window", () -> IForgeMenuType.create(SoldierWindowMenu::new));
	public static final RegistryObject<MenuType<AlchemistWindowMenu>> ALCHEMIST_WINDOW = REGISTRY.register("alchemist_window", () -> IForgeMenuType.create(AlchemistWindowMenu::new));
	public static final RegistryObject<MenuType<HouseIncubatorUIMenu>> HOUSE_INCUBATOR_UI = REGISTRY.register("house_incubator_ui", () -> IForgeMenuType.create(HouseIncubatorUIMenu::new));
	public static final RegistryObject<MenuType<HouseWarUIMenu>> HOUSE_WAR_UI = REGISTRY.register("house_war_ui", () -> IForgeMenuType.create(HouseWarUIMenu::new));
	public static final RegistryObject<MenuType<WorldEventsUIMenu>> WORLD_EVENTS_UI = REGISTRY.register("world_events_ui", () -> IForgeMenuType.create(WorldEventsUIMenu::new));
	public static final RegistryObject<MenuType<WalletwinMenu>> WALLETWIN = REGISTRY.register("walletwin", () -> IForgeMenuType.create(WalletwinMenu::new));
	public static final RegistryObject<MenuType<TraderWindowMenu>> TRADER_WINDOW = REGISTRY.register("trader_window", () -> IForgeMenuType.create(TraderWindowMenu::new));
	public static final RegistryObject<MenuType<PrivateShopMenu>> PRIVATE_SHOP = REGISTRY.register("private_shop", () -> IForgeMenuType.create(PrivateShopMenu::new));
	public static final RegistryObject<MenuType<CoffersMenu>> COFFERS = REGISTRY.register("coffers", () -> IForgeMenuType.create(CoffersMenu::new));
	public static final RegistryObject<MenuType<KingTableMenu>> KING_TABLE = REGISTRY.register("king_table", () -> IForgeMenuType.create(KingTableMenu::new));
	public static final RegistryObject<MenuType<StorageBarrelMenu>> STORAGE_BARREL = REGISTRY.register("storage_barrel", () -> IForgeMenuType.create(StorageBarrelMenu::new));
}
