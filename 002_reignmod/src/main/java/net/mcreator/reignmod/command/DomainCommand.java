/*
 * Registers /domain with four subcommands: suspects, list, religion view and kick <player>. The
 * suspects, list and kick branches each take the level and the executing entity from the command
 * source and pass them to a procedure. The religion view branch is handled locally by
 * viewReligion, which reads the player's domain from HouseManager and prints its religion, zeal
 * and bonus status as chat lines.
 */
package net.mcreator.reignmod.command;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.procedures.DomainListProcedure;
import net.mcreator.reignmod.procedures.DomainSuspectsProcedure;
import net.mcreator.reignmod.procedures.KickOfflinePlayerFromHouseProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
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
public class DomainCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// suspects and list differ only in which procedure they call; both pass the level and the
		// resolved entity.
		event.getDispatcher().register(Commands.m_82127_("domain").then(net.minecraft.commands.Commands.m_82127_("suspects").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// A console or command block has no entity, so on a server level a fake player stands
			// in and the procedures never receive null there.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			DomainSuspectsProcedure.execute(world, entity);
			return 0;
		})).then(net.minecraft.commands.Commands.m_82127_("list").executes(arguments -> {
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
			DomainListProcedure.execute(world, entity);
			return 0;
		})).then(Commands.m_82127_("religion")
				.then(Commands.m_82127_("view")
						.executes(ctx -> viewReligion(ctx.getSource().m_81375_()))))

				.then(net.minecraft.commands.Commands.m_82127_("kick").then(net.minecraft.commands.Commands.m_82129_("player", MessageArgument.m_96832_()).executes(arguments -> {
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
					// The context is passed rather than a parsed name, so renaming the "player"
					// argument above also means changing the procedure.
					KickOfflinePlayerFromHouseProcedure.execute(arguments, entity);
					return 0;
				}

			))));
	}

	/**
	 * Prints the religion summary for the caller's domain and returns 0 on both the success path
	 * and the no-domain path.
	 */
	private static int viewReligion(ServerPlayer player) {
		Domain domain = HouseManager.getPlayerDomain(player);
		// A missing domain and a placeholder domain that reports isNull are treated the same: the
		// player gets a red notice and nothing else is printed.
		if (domain == null || domain.isNull()) {
			player.m_213846_(Component.m_237113_("Вы не состоите в домене.").m_130940_(ChatFormatting.RED));
			return 0;
		}

		Domain.Religion religion = domain.getReligion();
		// The zeal is rounded only for display; for example, 24.6 is shown as 25%, yet the bonuses
		// stay off because the check below uses the unrounded value.
		int zeal = (int) Math.round(domain.getReligiousZeal());
		// Bonuses count as active only when the domain has a religion other than NONE and its zeal
		// is at least 25. A zeal of 25 with NONE still shows as inactive.
		boolean buffsActive = religion != Domain.Religion.NONE && domain.getReligiousZeal() >= 25.0;

		player.m_213846_(Component.m_237113_("Религия домена").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
		player.m_213846_(Component.m_237113_("Домен: ").m_130940_(ChatFormatting.GRAY)
				.m_7220_(domain.getDomainTitle().m_6881_().m_130940_(ChatFormatting.WHITE)));
		player.m_213846_(Component.m_237113_("Конфессия: ").m_130940_(ChatFormatting.GRAY)
				.m_7220_(Component.m_237115_("translation.key.domain_religion." + religion.getId()).m_130940_(ChatFormatting.YELLOW)));
		player.m_213846_(Component.m_237113_("Рвение: ").m_130940_(ChatFormatting.GRAY)
				.m_7220_(Component.m_237113_(zeal + "%").m_130940_(buffsActive ? ChatFormatting.GREEN : ChatFormatting.RED))
				.m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.DARK_GRAY))
				.m_7220_(Component.m_237113_(buffsActive ? "бонусы активны" : "бонусы отключены").m_130940_(buffsActive ? ChatFormatting.GREEN : ChatFormatting.RED)));
		// An empty component prints a blank line that separates the stats from the closing hint.
		player.m_213846_(Component.m_237119_());
		player.m_213846_(Component.m_237113_("Выполняйте задания Богов и будьте прилежными, чтобы усилить рвение.")
				.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		return 0;
	}
}
