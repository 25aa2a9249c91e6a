// Stand-in host: starts a server with the mod loaded, as Forge does, and plays it by typed lines.
// `java net.minecraft.server.Main <world folder>` reads lines from standard input; tests use the
// same verbs through start(...) and run(...).
package net.minecraft.server;

import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
	static {
		System.setProperty("log4j.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider");
		System.setProperty("log4j2.simplelogLevel", "INFO");
	}
	private static boolean booted;
	private static Main current;
	private static StringBuffer out = new StringBuffer(); // the mod's own threads print too
	private static int shown; // how much of it run has returned
	private static boolean echo;
	private final MinecraftServer server;
	private final Map<UUID, Minecraft> clients = new HashMap<>();
	private ServerPlayer acting;

	private Main(MinecraftServer server) {
		this.server = server;
	}

	// ---------------------------------------------------------------- output

	public static void print(String line) {
		out.append(line).append('\n');
		if (echo)
			System.out.println(line);
	}

	// ---------------------------------------------------------------- loading the mod

	/** Loads the mod once per JVM, as Forge does: constructs it, registers its subscribers, fills the registries and runs setup. */
	public static synchronized void boot() {
		if (booted)
			return;
		booted = true;
		for (String c : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.entity.EntityType", "net.minecraft.sounds.SoundEvents", "net.minecraft.server.OtherMods"))
			try {
				Class.forName(c);
			} catch (ClassNotFoundException e) {
				// not part of this stand-in
			}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = modClasses();
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null) {
				ModList.get().add(mod.value());
				ModLoadingContext.setActiveModId(mod.value());
				try {
					c.getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException("Could not construct mod " + c.getName(), e);
				}
			}
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && (sub.modid().isEmpty() || ModList.get().isLoaded(sub.modid())))
				sub.bus().bus().register(c);
		}
		for (IForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.POTIONS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
			modBus.post(new RegisterEvent(r));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
	}

	private static List<Class<?>> modClasses() {
		List<String> names = new ArrayList<>();
		try {
			Enumeration<URL> roots = Main.class.getClassLoader().getResources("META-INF/mods.toml");
			while (roots.hasMoreElements()) {
				URL u = roots.nextElement();
				if (u.getProtocol().equals("file")) {
					Path root = Paths.get(u.toURI()).getParent().getParent();
					try (var walk = Files.walk(root)) {
						walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
					}
				} else if (u.getProtocol().equals("jar")) {
					try (JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile()) {
						jar.stream().filter(e -> e.getName().endsWith(".class")).forEach(e -> names.add(e.getName().replace('/', '.').replaceAll("\\.class$", "")));
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Could not list the mod's classes", e);
		}
		List<Class<?>> classes = new ArrayList<>();
		Collections.sort(names);
		for (String n : names)
			try {
				classes.add(Class.forName(n, false, Main.class.getClassLoader()));
			} catch (Throwable t) {
				// a class the host cannot load (an optional integration) is left out, as Forge would fail only on use
			}
		return classes;
	}

	// ---------------------------------------------------------------- server lifecycle

	public static synchronized Main start(Path worldDir) {
		boot();
		if (current != null)
			current.stop();
		out = new StringBuffer();
		shown = 0;
		File dir = worldDir.toAbsolutePath().toFile();
		dir.mkdirs();
		ModLoadingContext.loadConfigs(dir.toPath().getParent());
		MinecraftServer server = new MinecraftServer(dir);
		Main host = new Main(server);
		current = host;
		MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
		for (ServerLevel l : server.m_129785_()) {
			l.loadBlocks();
			MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(l));
		}
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
		return host;
	}

	public synchronized void stop() {
		if (current != this)
			return;
		// What the mod's own threads hand back runs too, until nothing is left.
		do
			awaitModThreads();
		while (server.runPending());
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
		for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_()))
			server.m_6846_().leave(p);
		for (ServerLevel l : server.m_129785_()) {
			MinecraftForge.EVENT_BUS.post(new LevelEvent.Save(l));
			l.saveBlocks();
			MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(l));
		}
		MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
		current = null;
		print("Server stopped");
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerLevel overworld() {
		return server.m_129783_();
	}

	public ServerPlayer player(String name) {
		return server.m_6846_().m_11255_(name);
	}

	public Minecraft client(String name) {
		ServerPlayer p = player(name);
		return p == null ? null : clients.get(p.m_20148_());
	}

	/** The time a tick or the stop stands for lets the mod's own threads (its SQL work) finish first. */
	private static void awaitModThreads() {
		java.util.concurrent.ForkJoinPool.commonPool().awaitQuiescence(30, java.util.concurrent.TimeUnit.SECONDS);
	}

	/**
	 * Minecraft's server advances by itself, about twenty ticks a second; here time moves only
	 * when tick is called, and its n ticks run back to back with no wait between them.
	 */
	public void tick(int n) {
		awaitModThreads();
		for (int i = 0; i < n; i++) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
			for (ServerLevel l : server.m_129785_()) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, l));
				for (ServerPlayer p : new ArrayList<>(l.m_6907_()))
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
				l.tick();
				for (ServerPlayer p : new ArrayList<>(l.m_6907_())) {
					p.m_36335_().tick();
					// As in the game, a use (a drink, a meal) finishes in the player's update, after
					// his effects count down.
					ConsoleActions.finishUsing(p);
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
				}
				MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, l));
			}
			server.tickCount();
			server.runPending();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
			for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_())) {
				Minecraft client = clients.get(p.m_20148_());
				if (client != null) {
					syncClient(p, client);
					acting = p;
					client.run(() -> clientTick(client));
					acting = null;
					server.runPending();
				}
			}
		}
	}

	// ---------------------------------------------------------------- clients

	public static List<ServerPlayer> onlinePlayers() {
		return current == null ? List.of() : current.server.m_6846_().m_11314_();
	}

	public static ServerLevel serverLevel(ResourceKey<Level> dimension) {
		return current.server.m_129880_(dimension);
	}

	public static ServerPlayer actingPlayer() {
		return current == null ? null : current.acting;
	}

	public static void onClientOf(ServerPlayer p, Runnable work) {
		Minecraft m = current == null ? null : current.clients.get(p.m_20148_());
		if (m != null)
			m.run(work);
	}

	private static Minecraft newClient(ServerPlayer p) {
		Minecraft m = new Minecraft();
		m.f_91073_ = new ClientLevel(p.m_9236_().m_46472_());
		m.f_91074_ = new LocalPlayer(m.f_91073_, p.m_36316_());
		m.f_91074_.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_());
		m.f_91069_ = current.server.worldDir().getParentFile();
		return m;
	}

	public static void clientJoined(ServerPlayer p) {
		if (current != null)
			current.clients.put(p.m_20148_(), newClient(p));
	}

	public static void clientRespawned(ServerPlayer p) {
		clientJoined(p);
	}

	private static ServerPlayer serverPlayerOf(LocalPlayer client) {
		return current == null ? null : current.server.m_6846_().m_11259_(client.m_20148_());
	}

	/** The server side of a client closing its menu. */
	public static void closedByClient(LocalPlayer client) {
		ServerPlayer p = serverPlayerOf(client);
		if (p != null)
			p.m_9230_();
	}

	public static void clientLeft(ServerPlayer p) {
		if (current != null)
			current.clients.remove(p.m_20148_());
	}

	// ---------------------------------------------------------------- the console's lines

	/** Runs one console line and returns what it printed, with what was printed since the last line (by the mod's own threads, say). */
	public synchronized String run(String line) {
		int start = shown;
		line = line.strip();
		try {
			if (!line.isEmpty() && !line.startsWith("#"))
				dispatch(line);
			server.runPending();
		} catch (RuntimeException e) {
			print("Error: " + e);
			if (echo)
				e.printStackTrace();
		}
		String printed = out.substring(Math.min(start, out.length()));
		shown = start + printed.length();
		return printed;
	}

	private void dispatch(String line) {
		if (line.startsWith("/")) {
			acting = null;
			server.m_129892_().m_230957_(server.m_129893_(), line);
			return;
		}
		String[] w = line.split("\\s+");
		switch (w[0]) {
		case "join" -> server.m_6846_().join(w[1]);
		case "leave" -> {
			ServerPlayer p = need(w[1]);
			server.m_6846_().leave(p);
		}
		case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
		case "stop" -> stop();
		default -> {
			ServerPlayer p = need(w[0]);
			acting = p;
			String rest = line.substring(w[0].length()).strip();
			Minecraft client = clients.get(p.m_20148_());
			Runnable action = () -> playerLine(p, rest, Arrays.copyOfRange(w, 1, w.length));
			if (client != null) {
				syncClient(p, client);
				client.run(action);
			} else
				action.run();
			acting = null;
		}
		}
	}

	private ServerPlayer need(String name) {
		ServerPlayer p = player(name);
		if (p == null)
			throw new IllegalArgumentException("No player named " + name + " is online");
		return p;
	}

	/** A player by name, else the nearest living entity of that type (wolf or minecraft:wolf). */
	private Entity entity(ServerPlayer p, String name) {
		if (player(name) != null)
			return player(name);
		ResourceLocation type = new ResourceLocation(name);
		return p.m_9236_().allEntities().stream().filter(e -> e.m_6084_() && type.equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())))
				.min(Comparator.comparingDouble(e -> e.m_20280_(p))).orElseThrow(() -> new IllegalArgumentException("No " + name + " here"));
	}

	private static BlockPos pos(String[] a, int i) {
		return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private void playerLine(ServerPlayer p, String rest, String[] a) {
		if (rest.startsWith("/")) {
			if (!clients.containsKey(p.m_20148_()) || !ClientCommandHandler.runCommand(rest.substring(1)))
				server.m_129892_().m_230957_(p.m_20203_(), rest);
			return;
		}
		switch (a[0]) {
		case "use" -> ConsoleActions.use(p, pos(a, 1));
		case "hit" -> ConsoleActions.hit(p, pos(a, 1));
		case "break" -> ConsoleActions.breakBlock(p, pos(a, 1));
		case "place" -> ConsoleActions.place(p, pos(a, 1));
		case "useitem" -> {
			if (ConsoleActions.useItem(p))
				tick(1); // the tick in which the use finishes
		}
		case "interact" -> ConsoleActions.interact(p, entity(p, a[1]));
		case "attack" -> ConsoleActions.attack(p, entity(p, a[1]));
		case "hold" -> ConsoleActions.hold(p, a[1], a.length > 2 && !a[2].equals("offhand") ? Integer.parseInt(a[2]) : 1, a[a.length - 1].equals("offhand"));
		case "wear" -> ConsoleActions.wear(p, a[1]);
		case "craft" -> ConsoleActions.craft(p, a[1]);
		case "pickup" -> {
			if (a.length == 1)
				ConsoleActions.pickupNearby(p);
			else
				ConsoleActions.pickup(p, a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
		}
		case "toss" -> ConsoleActions.toss(p);
		case "sneak" -> p.m_20260_(a[1].equals("on"));
		case "look" -> p.m_146926_(Float.parseFloat(a[1]));
		case "tp" -> {
			double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]), z = Double.parseDouble(a[3]);
			ServerLevel target = a.length > 4 ? server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(a[4]))) : p.m_284548_();
			if (target == null)
				throw new IllegalArgumentException("No dimension " + a[4]);
			p.m_8999_(target, x, y, z, p.m_146908_(), p.m_146909_());
		}
		case "screen" -> screen(p);
		case "slot", "put" -> ConsoleActions.clickSlot(p, Integer.parseInt(a[1]), a[0].equals("put"));
		case "click" -> click(p, rest.substring(a[0].length()).strip());
		case "type" -> widget(p, a[1], EditBox.class).m_94164_(rest.substring(rest.indexOf(a[1], a[0].length()) + a[1].length()).strip());
		case "close" -> openScreen(p).m_7933_(256, 0, 0);
		case "say" -> ConsoleActions.say(p, rest.substring(a[0].length()).strip());
		case "die" -> die(p);
		case "respawn" -> {
			if (!p.isDead())
				throw new IllegalStateException(p.name() + " is alive");
			server.m_6846_().m_11236_(p, false);
		}
		default -> throw new IllegalArgumentException("Unknown verb: " + a[0]);
		}
	}

	private Screen openScreen(ServerPlayer p) {
		Minecraft client = clients.get(p.m_20148_());
		if (client == null || client.f_91080_ == null)
			throw new IllegalStateException(p.name() + " has no screen open");
		return client.f_91080_;
	}

	/** A widget the open screen draws, found by its label or by the screen's field that holds it. */
	private <T extends AbstractWidget> T widget(ServerPlayer p, String name, Class<T> kind) {
		Screen screen = openScreen(p);
		T w = widget(screen, frame(screen), name, kind);
		if (w == null)
			throw new IllegalArgumentException("No " + name + " on " + p.name() + "'s screen");
		return w;
	}

	private static <T extends AbstractWidget> T widget(Screen screen, GuiGraphics frame, String name, Class<T> kind) {
		for (Object o : frame.drawn)
			if (kind.isInstance(o) && (name.equals(((AbstractWidget) o).m_6035_().getString()) || name.equals(fieldName(screen, o))))
				return kind.cast(o);
		return null;
	}

	/** What the screen draws with the mouse away from it. */
	private static GuiGraphics frame(Screen screen) {
		GuiGraphics g = new GuiGraphics();
		screen.m_88315_(g, -1, -1, 0);
		return g;
	}

	/** Presses the widget of that label or field; else clicks on a text the screen draws of that name (a list's row, say). */
	private void click(ServerPlayer p, String name) {
		Screen screen = openScreen(p);
		GuiGraphics g = frame(screen);
		AbstractWidget w = widget(screen, g, name, AbstractWidget.class);
		if (w != null) {
			if (!w.click())
				print(p.name() + " [screen]: " + name + " is not active");
			return;
		}
		for (Object o : g.drawn)
			if (o instanceof GuiGraphics.Text t && t.text().equals(name)) {
				screen.m_6375_(t.x() + 1, t.y() + 1, 0);
				return;
			}
		throw new IllegalArgumentException("No " + name + " on " + p.name() + "'s screen");
	}

	private static String fieldName(Screen screen, Object widget) {
		for (Class<?> c = screen.getClass(); c != Screen.class; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (AbstractWidget.class.isAssignableFrom(f.getType()))
					try {
						f.setAccessible(true);
						if (f.get(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : screen) == widget)
							return f.getName();
					} catch (ReflectiveOperationException e) {
						// not readable: the widget is shown by its label
					}
		return "";
	}

	/** The open screen as its code draws it: title, texts and widgets, then the tooltips found by moving the mouse over it (every 4 pixels). */
	private void printScreen(ServerPlayer p, Screen screen) {
		String to = p.name() + " [screen]: ";
		print(to + screen.m_96636_().getString());
		for (Object o : frame(screen).drawn) {
			if (o instanceof AbstractWidget w)
				print(to + "  " + (fieldName(screen, w) + " " + w.describe()).strip() + (w.f_93623_ ? "" : " (inactive)"));
			else
				print(to + "  " + o);
		}
		Set<String> tooltips = new LinkedHashSet<>();
		for (int y = 0; y < screen.f_96544_; y += 4)
			for (int x = 0; x < screen.f_96543_; x += 4) {
				GuiGraphics h = new GuiGraphics();
				screen.m_88315_(h, x, y, 0);
				tooltips.addAll(h.tooltips);
			}
		for (String t : tooltips)
			print(to + "  tooltip: " + t);
	}

	/** With no menu open the player's screen is the inventory: each stack with its tooltip, as hovering shows it. */
	private void screen(ServerPlayer p) {
		Minecraft client = clients.get(p.m_20148_());
		if (client != null && client.f_91080_ != null) {
			printScreen(p, client.f_91080_);
			return;
		}
		if (p.f_36096_ != p.f_36095_) {
			print(p.name() + " [screen]: " + p.f_36096_.getClass().getSimpleName());
			return;
		}
		print(p.name() + " [screen]: Inventory");
		for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
			ItemStack s = p.m_150109_().m_8020_(i);
			if (s.m_41619_())
				continue;
			StringBuilder line = new StringBuilder("  " + i + ": " + s.m_41613_() + " ");
			for (Component c : s.m_41651_(client == null ? p : client.f_91074_, net.minecraft.world.item.TooltipFlag.f_256752_))
				line.append(line.charAt(line.length() - 1) == ' ' ? "" : " | ").append(c.getString());
			print(p.name() + " [screen]:" + line);
		}
		hud(p);
		if (client != null)
			client.run(() -> renderWorld(p, client));
	}

	/** What the HUD shows: health, food and XP level, and each active effect with its amplifier and the ticks it has left. */
	private static void hud(ServerPlayer p) {
		String to = p.name() + " [screen]:   ";
		print(to + "health " + p.m_21223_() + "/" + p.m_21233_() + ", food " + p.m_36324_().m_38702_() + ", XP level " + p.f_36078_);
		for (net.minecraft.world.effect.MobEffectInstance e : p.m_21220_())
			print(to + "effect " + e.m_19544_().m_19481_() + " " + e.m_19564_() + ", " + (e.m_267577_() ? "infinite" : e.m_19557_() + " ticks"));
	}

	private void die(ServerPlayer p) {
		// In the game a death keeps the inventory when the keepInventory rule is on; this verb
		// drops each non-empty slot whatever the rules say.
		p.m_6667_(new DamageSource("generic", null, null));
		if (!p.isDead())
			return;
		server.m_6846_().m_240416_(Component.m_237113_(p.name() + " died"), false);
		for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
			ItemStack s = p.m_150109_().m_8016_(i);
			if (!s.m_41619_())
				p.m_36176_(s, true);
		}
	}

	// ---------------------------------------------------------------- console entry point

	public static void main(String[] args) throws Exception {
		if (!(Main.class.getClassLoader() instanceof cpw.mods.modlauncher.TransformingClassLoader)) {
			// As Forge's launcher does, the game and the mods are loaded again through the transforming loader, so the mixins apply.
			ClassLoader loader = new cpw.mods.modlauncher.TransformingClassLoader(Main.class.getClassLoader());
			Thread.currentThread().setContextClassLoader(loader);
			loader.loadClass(Main.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
			return;
		}
		echo = true;
		// Minecraft's own server Main takes the world's name from a --world option, or from
		// level-name in server.properties, and will not start until eula.txt is agreed to; here
		// the first argument, else world, is the folder itself, and no eula or properties file is
		// read or written.
		Main host = start(Paths.get(args.length > 0 ? args[0] : "world"));
		System.out.println("Server started on " + host.server.worldDir() + ". Type lines: join NAME, /COMMAND, NAME /COMMAND, tick N, stop ...");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// In the game the dedicated server reads console lines on a thread of its own and runs
		// each as a command, with or without a leading slash; here each line runs on this thread
		// through run, and only lines starting with a slash are commands, while the rest are verbs
		// such as join, tick or a player's name.
		for (String line; current == host && (line = in.readLine()) != null;)
			host.run(line);
		host.stop();
	}

	// ---------------------------------------------------------------- the client's frame

	/** The client's copy of its player follows the server's, as the game keeps them in sync: level, position and inventory. */
	private static void syncClient(ServerPlayer p, Minecraft m) {
		if (m.f_91073_.m_46472_() != p.m_9236_().m_46472_()) {
			m.f_91073_ = new ClientLevel(p.m_9236_().m_46472_());
			m.f_91074_.setLevel(m.f_91073_);
			m.f_91073_.players.add(m.f_91074_);
		}
		m.f_91074_.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_());
		m.f_91074_.m_20260_(p.m_6144_());
		m.f_91074_.m_150109_().m_36035_(p.m_150109_().m_36026_(new net.minecraft.nbt.ListTag()));
		m.f_91074_.m_150109_().f_35977_ = p.m_150109_().f_35977_;
	}

	private static void clientTick(Minecraft client) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (client.f_91080_ != null)
			client.f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/**
	 * What the player's view of the world would draw, as text: the name tags of the other players in
	 * sight (the line a mod draws above one first, then the name), then what the mods draw at the
	 * level's render stage.
	 */
	private void renderWorld(ServerPlayer p, Minecraft mc) {
		String to = p.name() + " [screen]: ";
		net.minecraft.client.renderer.MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
		net.minecraft.client.Camera camera = mc.m_91290_().f_114358_;
		for (ServerPlayer other : new ArrayList<>(serverLevel(mc.f_91073_.m_46472_()).m_6907_())) {
			if (other == p)
				continue;
			net.minecraft.client.player.RemotePlayer seen = new net.minecraft.client.player.RemotePlayer(mc.f_91073_, other);
			buffers.drawn.clear();
			net.minecraftforge.client.event.RenderNameTagEvent e = new net.minecraftforge.client.event.RenderNameTagEvent(seen, seen.m_5446_(), new com.mojang.blaze3d.vertex.PoseStack(), buffers, 15728880);
			MinecraftForge.EVENT_BUS.post(e);
			List<String> tag = new ArrayList<>(buffers.drawn);
			boolean shown = !seen.m_20177_(mc.f_91074_) && net.minecraftforge.client.ForgeHooksClient.isNameplateInRenderDistance(seen, seen.m_20238_(camera.m_90583_()));
			if (e.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW || e.getResult() == net.minecraftforge.eventbus.api.Event.Result.DEFAULT && shown)
				tag.add(e.getContent().getString());
			if (!tag.isEmpty())
				print(to + "  name tag: " + String.join(" / ", tag));
		}
		buffers.drawn.clear();
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderLevelStageEvent(net.minecraftforge.client.event.RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new com.mojang.blaze3d.vertex.PoseStack(), camera));
		for (String shape : buffers.drawn)
			print(to + "  " + shape);
		buffers.drawn.clear();
	}

	/** The server side of a menu button the client pressed: the player's open menu with that id handles it. */
	public static void menuButtonByClient(LocalPlayer client, int containerId, int buttonId) {
		ServerPlayer p = serverPlayerOf(client);
		if (p != null && p.f_36096_.f_38840_ == containerId && p.f_36096_.m_6875_(p))
			p.f_36096_.m_6366_(p, buttonId);
	}
}
