/*
 * Registers the /reign command tree when the server fires its command registration event, and
 * routes each leaf to a handler. Most leaves in the main tree read the level, position and entity
 * from the command source, put a fake player in place of a missing entity on a server level, hand
 * some of those values or the whole argument context to a procedure class, and then return 0. Two
 * more registrations add a religion branch and an api branch. The religion branch starts SQL and
 * crown syncing, edits player quests, writes mock stats and prints status. The api branch answers
 * with hand-built JSON strings, and its coin withdrawal refuses any source that has an entity and
 * removes coins only after checking that the count covers the request.
 */
package net.mcreator.reignmod.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.UUID;

import net.mcreator.reignmod.basics.ReligionQuestHandler;
import net.mcreator.reignmod.claim.capital.CapitalClaimManager;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.InterserverCrownService;
import net.mcreator.reignmod.house.ReligionSqlSyncService;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.procedures.CapitalCreateProcedure;
import net.mcreator.reignmod.procedures.CapitalSurgingGetProcedure;
import net.mcreator.reignmod.procedures.CapitalSurgingSetProcedure;
import net.mcreator.reignmod.procedures.ClaimCenterSetCommandProcedure;
import net.mcreator.reignmod.procedures.ClaimDeleteCommandProcedure;
import net.mcreator.reignmod.procedures.ColonizationStartCommandProcedure;
import net.mcreator.reignmod.procedures.CreateCrownProcedure;
import net.mcreator.reignmod.procedures.DroughtStartCommandProcedure;
import net.mcreator.reignmod.procedures.EraResetProcedure;
import net.mcreator.reignmod.procedures.EraSetProcedure;
import net.mcreator.reignmod.procedures.ExpansionCommandProcedure;
import net.mcreator.reignmod.procedures.FamineStartCommandProcedure;
import net.mcreator.reignmod.procedures.FeedCapitalCommandProcedure;
import net.mcreator.reignmod.procedures.FeedHousesCommandProcedure;
import net.mcreator.reignmod.procedures.FightHeresyStartCommandProcedure;
import net.mcreator.reignmod.procedures.FiresStartCommandProcedure;
import net.mcreator.reignmod.procedures.GetDaysProcedure;
import net.mcreator.reignmod.procedures.GoldenAgeStartCommandProcedure;
import net.mcreator.reignmod.procedures.GuardAddCommandProcedure;
import net.mcreator.reignmod.procedures.GuardGetCommandProcedure;
import net.mcreator.reignmod.procedures.HousesGetListHPProcedure;
import net.mcreator.reignmod.procedures.MineExtractCommandProcedure;
import net.mcreator.reignmod.procedures.OblivionStartCommandProcedure;
import net.mcreator.reignmod.procedures.PlagueListCommandProcedure;
import net.mcreator.reignmod.procedures.PlagueSetInfectionCommandProcedure;
import net.mcreator.reignmod.procedures.PlagueStartCommandProcedure;
import net.mcreator.reignmod.procedures.PlayerInfoCommandProcedure;
import net.mcreator.reignmod.procedures.RearmamentStartCommandProcedure;
import net.mcreator.reignmod.procedures.RefuseAddLicenseCommandProcedure;
import net.mcreator.reignmod.procedures.RefuseLicenseCommandProcedure;
import net.mcreator.reignmod.procedures.RenunciationStartCommandProcedure;
import net.mcreator.reignmod.procedures.SetDaysProcedure;
import net.mcreator.reignmod.procedures.WorldEventClearCommandProcedure;
import net.mcreator.reignmod.procedures.WorldEventSetCommandProcedure;
import net.mcreator.reignmod.procedures.WorldEventTryCommandProcedure;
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

@Mod.EventBusSubscriber
public class ReignEventsCommand {
	/**
	 * Builds the whole tree on each RegisterCommandsEvent; the dispatcher receives three register
	 * calls, and since Brigadier merges literal nodes of the same name, 'reign' ends up holding
	 * the main branches plus 'religion' and 'api'.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires predicate on the root, m_6761_(2) on the source, gates every branch below
		// it; a source that fails it cannot run or be offered any /reign subcommand from this
		// registration.
		event.getDispatcher()
				.register(Commands.m_82127_("reign")
						.requires(s -> s.m_6761_(2))
						.then(Commands.m_82127_("crown").then(Commands.m_82127_("create").executes(arguments -> {
							// Each executor in the main tree opens with the same preamble: the
							// level from getUnsidedLevel, the x, y and z of m_81371_ on the
							// source, and the entity from m_81373_; the procedure call at the end
							// picks which of these it needs.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							// A source with no entity, such as the server console, gets the
							// level's fake player instead, so procedures that take an entity get a
							// non-null one whenever the level is a ServerLevel; on any other level
							// it stays null.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							// Direction starts at DOWN and is replaced by m_6350_ of the entity
							// when one exists, which after the fallback above includes console
							// calls on a server level.
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Crown creation is driven by the level alone; none of the position or
							// entity values gathered above are forwarded.
							CreateCrownProcedure.execute(world);
							// Every executor in the main tree returns 0 whatever its procedure
							// did, so the numeric command result carries no outcome here; only the
							// api leaves return non-zero values.
							return 0;
						})))
						.then(Commands.m_82127_("era").then(Commands.m_82127_("set").then(Commands.m_82129_("value", DoubleArgumentType.doubleArg()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// The full context is passed so the procedure can read the 'value'
							// argument declared on this path itself.
							EraSetProcedure.execute(world, arguments);
							return 0;
						}))).then(Commands.m_82127_("reset").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Reset takes only the level, as there is no value to read.
							EraResetProcedure.execute(world);
							return 0;
						})))
						.then(Commands.m_82127_("houses")
								.then(Commands.m_82127_("list").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Listing receives the entity, which from the console is the fake
							// player rather than null.
							HousesGetListHPProcedure.execute(entity);
							return 0;
						}))
								.then(Commands.m_82127_("feed").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Feeding houses receives nothing from the context, so its effect
							// cannot vary with who ran the command or from where.
							FeedHousesCommandProcedure.execute();
							return 0;
						}))
								.then(Commands.m_82127_("expansion").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Expansion, like feed, is called with no arguments.
							ExpansionCommandProcedure.execute();
							return 0;
						}))
								.then(Commands.m_82127_("mine").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Mine extraction is the only houses leaf that receives the level.
							MineExtractCommandProcedure.execute(world);
							return 0;
						})))
						.then(Commands.m_82127_("capital")
								.then(Commands.m_82127_("set").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// This is the one leaf in the main tree that forwards the source
							// position: a player standing at 100.5, 64, -20.5 passes those three
							// doubles along with the level and entity.
							CapitalCreateProcedure.execute(world, x, y, z, entity);
							return 0;
						}))
								.then(Commands.m_82127_("feed").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Feeding the capital, like feeding houses, is called with no
							// arguments.
							FeedCapitalCommandProcedure.execute();
							return 0;
						}))
								.then(Commands.m_82127_("surging")
										.then(Commands.m_82127_("get").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// Reading the surging value takes the entity as well as the
									// level; from the console that entity is the fake player.
									CapitalSurgingGetProcedure.execute(world, entity);
									return 0;
								}))
										.then(Commands.m_82127_("set").then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0, 100)).executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null && world instanceof ServerLevel _servLevel)
												entity = FakePlayerFactory.getMinecraft(_servLevel);
											Direction direction = Direction.DOWN;
											if (entity != null)
												direction = entity.m_6350_();
											// As with era set, the whole context is handed over so
											// the procedure reads 'value' from it.
											CapitalSurgingSetProcedure.execute(world, arguments);
											return 0;
										}))))
								.then(Commands.m_82127_("claim")
										.then(Commands.m_82127_("center").then(Commands.m_82127_("set").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// Setting the claim center uses only the entity, which from
									// the console is the fake player.
									ClaimCenterSetCommandProcedure.execute(entity);
									return 0;
								})))))
						.then(Commands.m_82127_("days").then(Commands.m_82129_("Player", EntityArgument.m_91466_()).then(Commands.m_82127_("get").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// The procedure gets the context, which holds 'Player', together with
							// the source entity.
							GetDaysProcedure.execute(arguments, entity);
							return 0;
						})).then(Commands.m_82127_("set").then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Only the context is passed; it carries both 'Player' and 'value'.
							SetDaysProcedure.execute(arguments);
							return 0;
						})))))
						.then(Commands.m_82127_("claim").then(Commands.m_82127_("delete").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							ClaimDeleteCommandProcedure.execute(entity);
							return 0;
						})))
						.then(Commands.m_82127_("profession")
								.then(Commands.m_82127_("main")
										.then(Commands.m_82129_("name", EntityArgument.m_91466_()).then(Commands.m_82127_("refuse").executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null && world instanceof ServerLevel _servLevel)
												entity = FakePlayerFactory.getMinecraft(_servLevel);
											Direction direction = Direction.DOWN;
											if (entity != null)
												direction = entity.m_6350_();
											// The context carries the 'name' player argument, and
											// the level is passed beside it.
											RefuseLicenseCommandProcedure.execute(world, arguments);
											return 0;
										}))))
								.then(Commands.m_82127_("additional").then(Commands.m_82129_("name", EntityArgument.m_91466_()).then(Commands.m_82127_("refuse").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// The additional path calls a separate procedure with the same
									// pair of inputs.
									RefuseAddLicenseCommandProcedure.execute(world, arguments);
									return 0;
								})))))
						.then(Commands.m_82127_("event")
								.then(Commands.m_82127_("set")
										.then(Commands.m_82127_("random").executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null && world instanceof ServerLevel _servLevel)
												entity = FakePlayerFactory.getMinecraft(_servLevel);
											Direction direction = Direction.DOWN;
											if (entity != null)
												direction = entity.m_6350_();
											// random leaves the choice of event to
											// WorldEventSetCommandProcedure and passes only the
											// level.
											WorldEventSetCommandProcedure.execute(world);
											return 0;
										}))
										.then(Commands.m_82127_("plague").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									PlagueStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("famine").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									FamineStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("fires").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									FiresStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("golden_age").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									GoldenAgeStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("renunciation").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									RenunciationStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("oblivion").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									OblivionStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("colonization").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									ColonizationStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("fight_heresy").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									FightHeresyStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("rearmament").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									RearmamentStartCommandProcedure.execute(world);
									return 0;
								}))
										.then(Commands.m_82127_("drought").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									DroughtStartCommandProcedure.execute(world);
									return 0;
								})))
								.then(Commands.m_82127_("clear").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									WorldEventClearCommandProcedure.execute(world);
									return 0;
								}))
								.then(Commands.m_82127_("tick").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									WorldEventTryCommandProcedure.execute(world);
									return 0;
								}))
								.then(Commands.m_82127_("infection").then(Commands.m_82127_("list").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// Listing receives both the level and the entity.
									PlagueListCommandProcedure.execute(world, entity);
									return 0;
								})).then(Commands.m_82127_("set").then(Commands.m_82129_("player", EntityArgument.m_91466_()).then(Commands.m_82129_("value", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// Only the context is passed; 'player' and 'value' both live
									// in it.
									PlagueSetInfectionCommandProcedure.execute(arguments);
									return 0;
								}))))))
						.then(Commands.m_82127_("info").then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(arguments -> {
							PlayerInfoCommandProcedure.execute(arguments.getSource(), EntityArgument.m_91474_(arguments, "player"));
							return 0;
						})))
						.then(Commands.m_82127_("guard").then(Commands.m_82129_("knight_player", EntityArgument.m_91466_()).then(Commands.m_82127_("add").then(Commands.m_82129_("hours", DoubleArgumentType.doubleArg()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// hours accepts any double; the procedure reads both it and
							// 'knight_player' from the context.
							GuardAddCommandProcedure.execute(arguments);
							return 0;
						}))).then(Commands.m_82127_("get").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// get also receives the source entity, the fake player when run from
							// the console.
							GuardGetCommandProcedure.execute(arguments, entity);
							return 0;
						})))));

		// A second register call under the same literal, with the same requires predicate,
		// attaches the religion branch; repeating the predicate keeps this subtree gated the same
		// way whichever call created the root node.
		event.getDispatcher().register(Commands.m_82127_("reign").requires(s -> s.m_6761_(2)).then(religionAdminCommand()));
		// The third call attaches the api branch in the same manner.
		event.getDispatcher().register(Commands.m_82127_("reign").requires(s -> s.m_6761_(2)).then(apiCommand()));
	}

	/**
	 * Builds /reign api lord <player> and /reign api reigncoins withdraw <player> <amount>. Both
	 * take the player as a single-word string rather than an entity selector, so the handlers do
	 * their own lookup; amount is limited to 1 through 100000 by IntegerArgumentType.
	 */
	private static com.mojang.brigadier.builder.LiteralArgumentBuilder<CommandSourceStack> apiCommand() {
		return Commands.m_82127_("api")
				.then(Commands.m_82127_("lord")
						.then(Commands.m_82129_("player", StringArgumentType.word())
								.executes(arguments -> showApiLordInfo(arguments.getSource(), StringArgumentType.getString(arguments, "player")))))
				.then(Commands.m_82127_("reigncoins")
						.then(Commands.m_82127_("withdraw")
								.then(Commands.m_82129_("player", StringArgumentType.word())
										.then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 100000))
												.executes(arguments -> withdrawApiReignCoins(
														arguments.getSource(),
														StringArgumentType.getString(arguments, "player"),
														IntegerArgumentType.getInteger(arguments, "amount")))))));
	}

	/**
	 * Answers a lord lookup with one line of JSON built by string concatenation, passing names
	 * through jsonEscape. The result is 1 only when the player is the lord of a house and 0
	 * otherwise, so a caller can branch on the command result as well as parse the text.
	 */
	private static int showApiLordInfo(CommandSourceStack source, String playerName) {
		// The name is turned into a UUID by CapitalClaimManager using the server from m_81377_;
		// null means no UUID was found for that name.
		UUID playerUUID = CapitalClaimManager.getOfflinePlayerUUID(source.m_81377_(), playerName);
		if (playerUUID == null) {
			// A not-found reply has ok false and no uuid field.
			String response = "{\"ok\":false,\"player\":\"" + jsonEscape(playerName) + "\",\"is_lord\":false,\"reason\":\"player_not_found\"}";
			source.m_288197_(() -> Component.m_237113_(response), false);
			return 0;
		}
		// The house lookup is keyed on the UUID's string form, the standard hyphenated text from
		// UUID.toString.
		House house = HouseManager.getHouseByLordUUID(playerUUID.toString());
		// A null house and one whose isNull() is true both count as no house.
		if (house != null && !house.isNull()) {
			// A missing colour becomes an empty string, so the JSON still carries a color field.
			String color = house.getHouseColor() == null ? "" : house.getHouseColor();
			// Example: the lord of a house with three members gets ok true, is_lord true, the
			// typed name, the UUID, the escaped title and colour, and players 3. The UUID is
			// inserted without escaping; its text is hex digits and hyphens.
			String response = "{\"ok\":true,\"is_lord\":true,\"player\":\""
					+ jsonEscape(playerName) + "\",\"uuid\":\""
					+ playerUUID + "\",\"house\":\""
					+ jsonEscape(house.getHouseTitle()) + "\",\"color\":\""
					+ jsonEscape(color) + "\",\"players\":"
					+ house.getPlayers().size() + "}";
			source.m_288197_(() -> Component.m_237113_(response), false);
			// This is the only path in this method that returns 1.
			return 1;
		}
		// A known player who leads no house gets ok true, is_lord false and players 0, and the
		// command returns 0 as in the not-found case; the ok field tells the two apart.
		String response = "{\"ok\":true,\"is_lord\":false,\"player\":\""
				+ jsonEscape(playerName) + "\",\"uuid\":\""
				+ playerUUID + "\",\"players\":0}";
		source.m_288197_(() -> Component.m_237113_(response), false);
		return 0;
	}

	/**
	 * Removes reign coins from an online player's inventory and reports the outcome as JSON. The
	 * result is the number of coins removed on success, 1 to 100000, and 0 on every refusal, so
	 * the numeric result alone tells success from failure.
	 */
	private static int withdrawApiReignCoins(CommandSourceStack source, String playerName, int amount) {
		// Only callable from a source without an entity (console / RCON)
		if (source.m_81373_() != null) {
			// This refusal reports the typed name, because no player has been looked up yet.
			String response = "{\"ok\":false,\"player\":\"" + jsonEscape(playerName) + "\",\"reason\":\"rcon_only\"}";
			source.m_288197_(() -> Component.m_237113_(response), false);
			return 0;
		}
		// The list from m_81377_().m_6846_().m_11314_() is scanned for a profile name equal to the
		// argument ignoring case, and the first match is taken, so a name typed in a different
		// case still finds the player.
		ServerPlayer player = source.m_81377_().m_6846_().m_11314_().stream()
				.filter(candidate -> candidate.m_36316_().getName().equalsIgnoreCase(playerName))
				.findFirst()
				.orElse(null);
		// An offline player and a misspelled name get the same player_offline reason, and nothing
		// is removed.
		if (player == null) {
			String response = "{\"ok\":false,\"player\":\"" + jsonEscape(playerName) + "\",\"reason\":\"player_offline\"}";
			source.m_288197_(() -> Component.m_237113_(response), false);
			return 0;
		}
		// available counts the coin item across the inventory with m_18947_ before anything is
		// changed.
		int available = player.m_150109_().m_18947_(ReignModModItems.REIGN_COIN.get());
		// The check is a strict less-than, so an exact balance passes: with 100 coins a request
		// for 100 goes through and leaves 0, while a request for 101 is refused and reports
		// balance 100.
		if (available < amount) {
			// From here on the reply uses the found player's profile name and UUID, not the typed
			// text.
			String response = "{\"ok\":false,\"player\":\""
					+ jsonEscape(player.m_36316_().getName())
					+ "\",\"uuid\":\"" + player.m_20149_()
					+ "\",\"amount\":" + amount
					+ ",\"balance\":" + available
					+ ",\"reason\":\"insufficient_reigncoins\"}";
			source.m_288197_(() -> Component.m_237113_(response), false);
			return 0;
		}
		// Removal goes through m_36022_ with a predicate that matches the coin item, the requested
		// amount and player.f_36095_.m_39730_(); it runs only after the count above showed enough
		// coins.
		player.m_150109_().m_36022_(stack -> stack.m_41720_() == ReignModModItems.REIGN_COIN.get(), amount, player.f_36095_.m_39730_());
		// The balance is counted again after removal rather than computed by subtraction, so the
		// reply shows what the inventory now holds: 250 coins less a withdrawal of 100 reports
		// 150.
		int balance = player.m_150109_().m_18947_(ReignModModItems.REIGN_COIN.get());
		String response = "{\"ok\":true,\"player\":\""
				+ jsonEscape(player.m_36316_().getName())
				+ "\",\"uuid\":\"" + player.m_20149_()
				+ "\",\"currency\":\"reign_coin\",\"amount\":" + amount
				+ ",\"balance\":" + balance + "}";
		source.m_288197_(() -> Component.m_237113_(response), false);
		// Returning amount rather than 1 makes the command result equal the number of coins taken.
		return amount;
	}

	/**
	 * Prepares text to sit between JSON quotes; null becomes the empty string so concatenation
	 * never prints the word null.
	 */
	private static String jsonEscape(String value) {
		if (value == null) {
			return "";
		}
		// Backslashes are doubled before quotes are escaped, because in the reverse order the
		// backslash added before each quote would be doubled too. Example: a"b\c becomes a"b\\c
		// and then a\"b\\c. Only these two characters are rewritten.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Builds /reign religion with sync, status, quest view, clear and set, and mock.
	 */
	private static com.mojang.brigadier.builder.LiteralArgumentBuilder<CommandSourceStack> religionAdminCommand() {
		return Commands.m_82127_("religion")
				.then(Commands.m_82127_("sync").executes(arguments -> {
					// The religion SQL sync is called before the interserver crown sync, and the
					// reply that follows is a fixed 'started' message whatever the two calls did.
					ReligionSqlSyncService.syncNow();
					InterserverCrownService.syncNow();
					arguments.getSource().m_288197_(() -> Component.m_237115_("translation.key.domain_religion.command_sync_started"), false);
					return 0;
				}))
				.then(Commands.m_82127_("status").executes(arguments -> showReligionSqlStatus(arguments.getSource())))
				.then(Commands.m_82127_("quest")
						.then(Commands.m_82127_("view")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(arguments -> {
									// quest view resolves the player and sends the Component built
									// by describeQuest as the reply.
									net.minecraft.server.level.ServerPlayer player = EntityArgument.m_91474_(arguments, "player");
									arguments.getSource().m_288197_(() -> ReligionQuestHandler.describeQuest(player), false);
									return 0;
								})))
						.then(Commands.m_82127_("clear")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(arguments -> {
									net.minecraft.server.level.ServerPlayer player = EntityArgument.m_91474_(arguments, "player");
									// The quest is cleared before the confirmation goes out; the
									// confirmation fills the translation with the player's profile
									// name and passes true as the second m_288197_ argument, where
									// view and sync pass false.
									ReligionQuestHandler.adminClearQuest(player);
									arguments.getSource().m_288197_(() -> Component.m_237110_("translation.key.religion_quest.admin.cleared", player.m_36316_().getName()), true);
									return 0;
								})))
						.then(Commands.m_82127_("set")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_())
										.then(Commands.m_82129_("quest", StringArgumentType.word())
												.suggests((context, builder) -> {
													// Tab completion offers each id from getQuestIds,
													// but the argument is a free word, so an id outside
													// that list can still be typed and reaches
													// adminAssignQuest.
													for (String quest : ReligionQuestHandler.getQuestIds()) {
														builder.suggest(quest);
													}
													return builder.buildFuture();
												})
												.executes(arguments -> {
											net.minecraft.server.level.ServerPlayer player = EntityArgument.m_91474_(arguments, "player");
											String quest = StringArgumentType.getString(arguments, "quest");
											// When adminAssignQuest returns false, an error naming
											// the rejected id is sent through m_81352_; the
											// command returns 0 on both outcomes, so only the
											// message shows which one happened.
											if (!ReligionQuestHandler.adminAssignQuest(player, quest)) {
												arguments.getSource().m_81352_(Component.m_237110_("translation.key.religion_quest.admin.unknown", quest));
												return 0;
											}
											arguments.getSource().m_288197_(() -> Component.m_237110_("translation.key.religion_quest.admin.assigned", quest, player.m_36316_().getName()), true);
											return 0;
										})))))
				.then(Commands.m_82127_("mock")
						.then(Commands.m_82129_("server_id", StringArgumentType.word())
								.then(Commands.m_82129_("atheism", IntegerArgumentType.integer(0))
										.then(Commands.m_82129_("asceticism", IntegerArgumentType.integer(0))
												.then(Commands.m_82129_("order", IntegerArgumentType.integer(0))
														.then(Commands.m_82129_("chaos", IntegerArgumentType.integer(0))
																.then(Commands.m_82129_("abundance", IntegerArgumentType.integer(0))
																		.executes(arguments -> {
																			// The server_id word and the five counts are
																			// forwarded in the order atheism, asceticism, order,
																			// chaos, abundance; each count is bounded below by 0
																			// through IntegerArgumentType.integer(0) and has no
																			// upper limit.
																			ReligionSqlSyncService.writeMockServerStats(
																					StringArgumentType.getString(arguments, "server_id"),
																					IntegerArgumentType.getInteger(arguments, "atheism"),
																					IntegerArgumentType.getInteger(arguments, "asceticism"),
																					IntegerArgumentType.getInteger(arguments, "order"),
																					IntegerArgumentType.getInteger(arguments, "chaos"),
																					IntegerArgumentType.getInteger(arguments, "abundance"));
																			// As with sync, the reply only says that the mock
																			// write has started.
																			arguments.getSource().m_288197_(() -> Component.m_237115_("translation.key.domain_religion.command_mock_started"), false);
																			return 0;
																		}))))))));
	}

	/**
	 * Prints two grey lines, whether SQL is enabled and whether global stats are cached, then up
	 * to two red error lines; the command result is 0 in every case.
	 */
	private static int showReligionSqlStatus(CommandSourceStack source) {
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_sql_enabled", ReligionSqlSyncService.isEnabled())
				.m_130940_(ChatFormatting.GRAY), false);
		source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_sql_cache", ReligionSqlSyncService.hasGlobalStats())
				.m_130940_(ChatFormatting.GRAY), false);
		// The SQL error line appears only when the last error is non-null and not blank, so an
		// empty or whitespace-only error prints nothing.
		String error = ReligionSqlSyncService.getLastError();
		if (error != null && !error.isBlank()) {
			source.m_288197_(() -> Component.m_237110_("translation.key.domain_religion.command_sql_error", error)
					.m_130940_(ChatFormatting.RED), false);
		}
		// The crown service's last error is checked on its own, so either, both or neither red
		// line may appear.
		String crownError = InterserverCrownService.getLastError();
		if (crownError != null && !crownError.isBlank()) {
			source.m_288197_(() -> Component.m_237110_("translation.key.interserver_crown.error", crownError)
					.m_130940_(ChatFormatting.RED), false);
		}
		return 0;
	}
}
