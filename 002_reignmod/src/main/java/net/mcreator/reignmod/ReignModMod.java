/*
 * Starts the mod and gives it two shared services: a network channel for its messages and a queue
 * of delayed server work. The constructor joins the Forge event bus so that `tick` receives server
 * ticks. It also hands each content registry to the mod event bus and registers three config
 * files. `addNetworkMessage` numbers message types in the order it is called. `queueServerWork`
 * feeds the queue that `tick` drains, running each action once its count of ticks runs out.
 */
package net.mcreator.reignmod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.reignmod.basics.ConfigLoader;
import net.mcreator.reignmod.configuration.ReignCommonConfiguration;
import net.mcreator.reignmod.configuration.ReignMarketConfiguration;
import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.init.ReignModModPotions;
import net.mcreator.reignmod.init.ReignModModSounds;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("reign_mod")
public class ReignModMod {
	public static final Logger LOGGER = LogManager.getLogger(ReignModMod.class);
	public static final String MODID = "reign_mod";

	public ReignModMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Each deferred registry must be handed to the mod event bus here, during construction, so
		// that its entries are created when the game registers content.
		ReignModModSounds.REGISTRY.register(bus);
		ReignModModBlocks.REGISTRY.register(bus);
		ReignModModBlockEntities.REGISTRY.register(bus);
		ReignModModItems.REGISTRY.register(bus);
		ReignModModMenus.REGISTRY.register(bus);
		ReignModModMobEffects.REGISTRY.register(bus);
		ReignModModPotions.REGISTRY.register(bus);
		// The settings and common files are COMMON configs. The market file is a SERVER config, so
		// its values belong to each world's server.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigLoader.SPEC, "reign_mod_settings.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ReignCommonConfiguration.SPEC, "reign_mod_common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ReignMarketConfiguration.SPEC, "reign_mod_market.toml");
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides must report exactly "1". A client or server with another protocol string is
	 * refused the channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/**
	 * IDs are handed out 0, 1, 2 in call order, so client and server must register the same
	 * message types in the same order, or IDs will point at the wrong type.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with the server ticks it still has to wait. The queue is
	 * concurrent so work can be added while a tick scans it.
	 */
	private static final ConcurrentLinkedQueue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			// Work queued with tick 3 drops to 2, 1 and 0 over three ticks and runs on the third.
			// A count of 0 or less goes below zero, never equals 0, and stays queued without
			// running.
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due actions run only after the scan, so work queued by an action waits at least one
			// full tick. The entries are then removed from the queue.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
