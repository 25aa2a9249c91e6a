/*
 * Registers the /era set <value> command, which takes a double, and hands the command context to
 * EraSetProcedure.
 */
package net.mcreator.reignmod.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.reignmod.procedures.EraSetProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EraCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources passing m_6761_(3) may run any /era branch.
		event.getDispatcher().register(Commands.m_82127_("era").requires(s -> s.m_6761_(3)).then(Commands.m_82127_("set").then(Commands.m_82129_("value", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// When the source has no entity and the level is a ServerLevel, Forge's
			// FakePlayerFactory supplies a player, so the entity is non-null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// The parsed "value" travels inside the context, and the command returns 0 whatever
			// the procedure does.
			EraSetProcedure.execute(world, arguments);
			return 0;
		}))));
	}
}
