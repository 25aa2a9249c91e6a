/*
 * Registers a /houses command with no arguments that finds the executing entity and passes only
 * that entity to HousesGetListProcedure. When the command comes from something without an entity,
 * such as the server console, a fake player is used on a server level instead. The command result
 * is 0 in every case.
 */
package net.mcreator.reignmod.command;

import net.mcreator.reignmod.procedures.HousesGetListProcedure;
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
public class HousesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("houses").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// The fallback only applies when the level is a ServerLevel. On any other level the
			// entity can still be null when the procedure receives it.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// Only the entity reaches the procedure; the level and position read above are not
			// passed on.
			HousesGetListProcedure.execute(entity);
			return 0;
		}));
	}
}
