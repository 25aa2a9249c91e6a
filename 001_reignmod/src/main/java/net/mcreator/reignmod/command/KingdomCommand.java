/*
 * Registers /kingdom with two branches, rename <name> and leave <Player>. Each branch resolves the
 * source's level, position and entity before calling its procedure. Unlike /era, no requires check
 * is attached, so any command source can reach both branches.
 */
package net.mcreator.reignmod.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.reignmod.procedures.LeaveKingdomProcedure;
import net.mcreator.reignmod.procedures.RenameKingdomProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KingdomCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// StringArgumentType.string() accepts one word or a double-quoted phrase, so a name
		// containing spaces must be quoted.
		event.getDispatcher().register(Commands.m_82127_("kingdom").then(Commands.m_82127_("rename").then(Commands.m_82129_("name", StringArgumentType.string()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// A source without an entity gets FakePlayerFactory's player when the level is a
			// ServerLevel; otherwise the entity stays null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// Rename also receives the source position, plus the context that holds the parsed
			// name.
			RenameKingdomProcedure.execute(world, x, y, z, arguments, entity);
			return 0;
		}))).then(Commands.m_82127_("leave").then(Commands.m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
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
			// Leave receives no position; the selector parsed under "Player" is in the context.
			// Both branches return 0.
			LeaveKingdomProcedure.execute(world, arguments, entity);
			return 0;
		}))));
	}
}
