/*
 * Registers /surname. Its branches show, clear or set the caller's own postfix, and behind an
 * m_6761_(2) requirement they set, clear, lock or unlock a chosen player's postfix. Each branch
 * forwards to one SurnameCommandProcedure method and returns 0.
 */
package net.mcreator.reignmod.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.reignmod.procedures.SurnameCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SurnameCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// A literal word that matches the input wins over the root postfix argument. So '/surname
		// lock' runs the lock branch, and a one-word postfix equal to clear, set, lock or unlock
		// is read as that subcommand.
		event.getDispatcher().register(
			Commands.m_82127_("surname")
				.executes(ctx -> {
					SurnameCommandProcedure.showCurrent(ctx.getSource());
					return 0;
				})
				.then(Commands.m_82127_("clear")
					.executes(ctx -> {
						SurnameCommandProcedure.clear(ctx.getSource());
						return 0;
					})
				)
				.then(Commands.m_82127_("set")
					.requires(src -> src.m_6761_(2))
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.then(Commands.m_82129_("postfix", StringArgumentType.greedyString())
							.executes(ctx -> {
								// postfix is greedy and sits last, taking the rest of the line
								// including spaces, so 'set <player> of the North' stores 'of the
								// North'.
								ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
								String value = StringArgumentType.getString(ctx, "postfix");
								SurnameCommandProcedure.adminSet(ctx.getSource(), target, value);
								return 0;
							})
						)
					)
				)
				.then(Commands.m_82127_("clear")
					.requires(src -> src.m_6761_(2))
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.requires(src -> src.m_6761_(2))
						.executes(ctx -> {
							// This 'clear' shares its name with the earlier one, and the
							// dispatcher merges same-named children. The player node repeats the
							// m_6761_(2) requirement, so the admin form stays gated while bare
							// 'clear' still reaches the caller's own branch.
							ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
							SurnameCommandProcedure.adminClear(ctx.getSource(), target);
							return 0;
						})
					)
				)
				.then(Commands.m_82127_("lock")
					.requires(src -> src.m_6761_(2))
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(ctx -> {
							ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
							// lock and unlock both go through setLocked and differ only in the
							// boolean passed.
							SurnameCommandProcedure.setLocked(ctx.getSource(), target, true);
							return 0;
						})
					)
				)
				.then(Commands.m_82127_("unlock")
					.requires(src -> src.m_6761_(2))
					.then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.executes(ctx -> {
							ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
							SurnameCommandProcedure.setLocked(ctx.getSource(), target, false);
							return 0;
						})
					)
				)
				.then(Commands.m_82129_("postfix", StringArgumentType.greedyString())
					.executes(ctx -> {
						// The same greedy rule applies here: '/surname Iron Hand' passes 'Iron
						// Hand' as one value.
						String value = StringArgumentType.getString(ctx, "postfix");
						SurnameCommandProcedure.set(ctx.getSource(), value);
						return 0;
					})
				)
		);
	}
}
