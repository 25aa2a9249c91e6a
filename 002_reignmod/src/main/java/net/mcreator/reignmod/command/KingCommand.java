/*
 * Registers the /king command tree and hands each leaf to a procedure or service. Most leaves
 * share one setup: they take the level from the command source and fall back to a Forge fake
 * player when the source has no entity. They then call a procedure with the level, the entity and
 * sometimes the whole command context. The external branch goes through two private helpers
 * instead: one checks that the caller is king or right hand before sending an interserver effect,
 * the other prints cached server names. Every leaf returns 0 except crown create, which returns
 * the service's own result.
 */
package net.mcreator.reignmod.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.mcreator.reignmod.house.InterserverCrownService;
import net.mcreator.reignmod.house.ReligionSqlSyncService;
import net.mcreator.reignmod.kingdom.CrownCreationService;
import net.mcreator.reignmod.procedures.CriminalFalseProcedure;
import net.mcreator.reignmod.procedures.CriminalTrueProcedure;
import net.mcreator.reignmod.procedures.GetSeekProcedure;
import net.mcreator.reignmod.procedures.IsKingProcedure;
import net.mcreator.reignmod.procedures.IsRightHandProcedure;
import net.mcreator.reignmod.procedures.PrisonCreateProcedure;
import net.mcreator.reignmod.procedures.SeekStartProcedure;
import net.mcreator.reignmod.procedures.SetStipendCommandProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation puts the static handler below on Forge's event bus, so it is found without being
 * registered by hand.
 */
@Mod.EventBusSubscriber
public class KingCommand {

	/**
	 * Forge fires RegisterCommandsEvent each time the server builds its command dispatcher, so the
	 * whole tree is rebuilt from scratch on each firing rather than kept in a field.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("king")

						.then(Commands.m_82127_("criminal")

								.then(Commands.m_82129_("player", EntityArgument.m_91466_())

										.executes(arguments -> {
											// The level comes from the source, so the procedure
											// acts in the level the command was issued from.
											Level world = arguments.getSource().getUnsidedLevel();

											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();

											Entity entity = arguments.getSource().m_81373_();

											// A source such as the server console carries no
											// entity. On a ServerLevel a Forge fake player takes
											// its place so the procedure gets a non-null entity.
											// On any other level type the entity stays null.
											if (entity == null && world instanceof ServerLevel _servLevel) {

												entity = FakePlayerFactory.getMinecraft(_servLevel);

											}

											Direction direction = Direction.DOWN;

											if (entity != null) {

												direction = entity.m_6350_();

											}

											// The whole context is passed, so the target parsed by
											// the 'player' argument travels with it. The caller,
											// or the fake player, goes in as the entity.
											CriminalTrueProcedure.execute(world, arguments, entity);

											return 0;
										})))

						.then(Commands.m_82127_("pardon")

								.then(Commands.m_82129_("player", EntityArgument.m_91466_())

										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();

											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();

											Entity entity = arguments.getSource().m_81373_();

											if (entity == null && world instanceof ServerLevel _servLevel) {

												entity = FakePlayerFactory.getMinecraft(_servLevel);

											}

											Direction direction = Direction.DOWN;

											if (entity != null) {

												direction = entity.m_6350_();

											}

											// The setup matches criminal and only the procedure
											// differs, so pardon takes the same 'player' argument.
											CriminalFalseProcedure.execute(world, arguments, entity);

											return 0;
										})))

						.then(Commands.m_82127_("prison")

								.then(Commands.m_82127_("set")

										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();

											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();

											Entity entity = arguments.getSource().m_81373_();

											if (entity == null && world instanceof ServerLevel _servLevel) {

												entity = FakePlayerFactory.getMinecraft(_servLevel);

											}

											Direction direction = Direction.DOWN;

											if (entity != null) {

												direction = entity.m_6350_();

											}

											// prison set has no argument, so only the level and
											// the caller entity reach the procedure.
											PrisonCreateProcedure.execute(world, entity);

											return 0;
										})))

						.then(Commands.m_82127_("seek")

								.then(Commands.m_82127_("start")

										.then(Commands.m_82129_("player", EntityArgument.m_91466_())

												.executes(arguments -> {
													Level world = arguments.getSource().getUnsidedLevel();

													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();

													Entity entity = arguments.getSource().m_81373_();

													if (entity == null && world instanceof ServerLevel _servLevel) {

														entity = FakePlayerFactory.getMinecraft(_servLevel);

													}

													Direction direction = Direction.DOWN;

													if (entity != null) {

														direction = entity.m_6350_();

													}

													// As with criminal, the full context goes in, so the
													// procedure can reach the 'player' argument given
													// under seek start.
													SeekStartProcedure.execute(world, arguments, entity);

													return 0;
												})))

								.then(Commands.m_82127_("info")

										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();

											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();

											Entity entity = arguments.getSource().m_81373_();

											if (entity == null && world instanceof ServerLevel _servLevel) {

												entity = FakePlayerFactory.getMinecraft(_servLevel);

											}

											Direction direction = Direction.DOWN;

											if (entity != null) {

												direction = entity.m_6350_();

											}

											// seek info has no argument, so the procedure works
											// from the caller entity alone.
											GetSeekProcedure.execute(world, entity);

											return 0;
										})))

						.then(Commands.m_82127_("stipend")

								.then(Commands.m_82127_("set")

										.then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0.0, 512.0))

												.executes(arguments -> {
													// DoubleArgumentType bounds 'value' to 0.0 through
													// 512.0. Input such as 600 or -1 is rejected while
													// parsing, and this executor never runs for it.
													Level world = arguments.getSource().getUnsidedLevel();

													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();

													Entity entity = arguments.getSource().m_81373_();

													if (entity == null && world instanceof ServerLevel _servLevel) {

														entity = FakePlayerFactory.getMinecraft(_servLevel);

													}

													Direction direction = Direction.DOWN;

													if (entity != null) {

														direction = entity.m_6350_();

													}

													// The context is passed so the procedure can read
													// the bounded 'value' argument.
													SetStipendCommandProcedure.execute(world, arguments, entity);

													return 0;
												}))))

						.then(Commands.m_82127_("crown")

								.then(Commands.m_82127_("create")

										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											// Unlike the other leaves there is no fake-player
											// fallback: the player is taken straight from the
											// source and handed to the service together with the
											// source.
											ServerPlayer player = arguments.getSource().m_81375_();
											// The service's return value becomes the command
											// result instead of a fixed 0.
											return CrownCreationService.createCrown(arguments.getSource(), world, player);
										})))

						.then(Commands.m_82127_("external")

								.then(Commands.m_82127_("list")
										.executes(arguments -> showExternalKingdoms(arguments.getSource())))
								.then(Commands.m_82127_("condemn")
										.then(Commands.m_82129_("server_id", StringArgumentType.word())
												.executes(arguments -> sendInterserverEffect(arguments.getSource(), StringArgumentType.getString(arguments, "server_id"), InterserverCrownService.EffectType.ACCURSED_MARK))))
								.then(Commands.m_82127_("support")
										.then(Commands.m_82129_("server_id", StringArgumentType.word())
												.executes(arguments -> sendInterserverEffect(arguments.getSource(), StringArgumentType.getString(arguments, "server_id"), InterserverCrownService.EffectType.PLATINUM_COIN))))));
	}

	/**
	 * Shared by external condemn and external support, which differ only in the effect type. The
	 * server_id above is parsed as a single word, so an id containing spaces cannot be given. The
	 * throws clause lets a CommandSyntaxException propagate to the dispatcher instead of being
	 * handled here.
	 */
	private static int sendInterserverEffect(CommandSourceStack source, String targetServerId, InterserverCrownService.EffectType type)
			throws CommandSyntaxException {
		ServerPlayer player = source.m_81375_();
		// The caller passes if either check holds. Only when both IsKingProcedure and
		// IsRightHandProcedure return false does it get the not_authorized message and return
		// before anything is sent.
		if (!IsKingProcedure.execute(player.m_9236_(), player) && !IsRightHandProcedure.execute(player.m_9236_(), player)) {
			source.m_81352_(Component.m_237115_("translation.key.interserver_crown.not_authorized"));
			return 0;
		}

		// Both outcomes return 0, so a refusal and a sent effect give the same command result.
		InterserverCrownService.sendEffect(player, targetServerId, type);
		return 0;
	}

	/**
	 * Prints a gold title, then one line per cached server entry as key - value, with the key
	 * yellow, the dash dark gray and the value gray.
	 */
	private static int showExternalKingdoms(CommandSourceStack source) {
		// The stats come from the cache and are not fetched here.
		ReligionSqlSyncService.GlobalStats stats = ReligionSqlSyncService.getCachedStats();
		// The || short-circuits, so serverNames() is only read once hasGlobalStats() is true. An
		// empty name map gives the same no_kingdoms message as having no stats at all.
		if (!ReligionSqlSyncService.hasGlobalStats() || stats.serverNames().isEmpty()) {
			source.m_81352_(Component.m_237115_("translation.key.interserver_crown.no_kingdoms"));
			return 0;
		}

		source.m_288197_(() -> Component.m_237115_("translation.key.interserver_crown.kingdoms_title").m_130940_(ChatFormatting.GOLD), false);
		// Entries are sorted by key before printing. A map holding b to Beta and a to Alpha prints
		// 'a - Alpha' and then 'b - Beta', whatever the map's own order is.
		stats.serverNames().entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEach(entry -> source.m_288197_(() -> Component.m_237113_(entry.getKey()).m_130940_(ChatFormatting.YELLOW).m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.DARK_GRAY)).m_7220_(Component.m_237113_(entry.getValue()).m_130940_(ChatFormatting.GRAY)), false));
		return 0;
	}
}
