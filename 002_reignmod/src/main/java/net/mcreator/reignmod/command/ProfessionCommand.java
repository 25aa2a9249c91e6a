/*
 * Builds one /profession command tree with ten branches. Eight of them share open, which opens the
 * menu built by the given constructor reference at the player's block position under a fixed
 * title. farmer and librarian open nothing: each calls its procedure directly, and each is
 * reachable only by sources that pass its requires check.
 */
package net.mcreator.reignmod.command;

import io.netty.buffer.Unpooled;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.procedures.ChooseEnchanterProcedure;
import net.mcreator.reignmod.procedures.ChooseFarmerProcedure;
import net.mcreator.reignmod.procedures.IsNotHaveAddLicensesProcedure;
import net.mcreator.reignmod.procedures.IsNotHaveMainLicensesProcedure;
import net.mcreator.reignmod.world.inventory.AlchemistWindowMenu;
import net.mcreator.reignmod.world.inventory.CowboyWindowMenu;
import net.mcreator.reignmod.world.inventory.FisherWindowMenu;
import net.mcreator.reignmod.world.inventory.HunterWindowMenu;
import net.mcreator.reignmod.world.inventory.MinerWindowMenu;
import net.mcreator.reignmod.world.inventory.SmithWindowMenu;
import net.mcreator.reignmod.world.inventory.SoldierWindowMenu;
import net.mcreator.reignmod.world.inventory.WoodcutterwindowMenu;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;

/**
 * /profession <job> opens that licence window for the player who runs it: the four main licences
 * (miner, smith, woodcutter, cowboy) and four additional ones (hunter, fisher, soldier, alchemist).
 * /profession farmer and /profession librarian choose those two licences, which have no window.
 */
@Mod.EventBusSubscriber
public class ProfessionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Each window branch hands open a constructor reference; IContainerFactory fits because
		// every one of these menus is built from an id, an Inventory and a FriendlyByteBuf.
		event.getDispatcher().register(Commands.m_82127_("profession")
				.then(Commands.m_82127_("miner").executes(arguments -> open(arguments.getSource(), "MinerWindow", MinerWindowMenu::new)))
				.then(Commands.m_82127_("smith").executes(arguments -> open(arguments.getSource(), "SmithWindow", SmithWindowMenu::new)))
				.then(Commands.m_82127_("woodcutter").executes(arguments -> open(arguments.getSource(), "Woodcutterwindow", WoodcutterwindowMenu::new)))
				.then(Commands.m_82127_("cowboy").executes(arguments -> open(arguments.getSource(), "CowboyWindow", CowboyWindowMenu::new)))
				.then(Commands.m_82127_("hunter").executes(arguments -> open(arguments.getSource(), "HunterWindow", HunterWindowMenu::new)))
				.then(Commands.m_82127_("fisher").executes(arguments -> open(arguments.getSource(), "FisherWindow", FisherWindowMenu::new)))
				.then(Commands.m_82127_("soldier").executes(arguments -> open(arguments.getSource(), "SoldierWindow", SoldierWindowMenu::new)))
				.then(Commands.m_82127_("alchemist").executes(arguments -> open(arguments.getSource(), "AlchemistWindow", AlchemistWindowMenu::new)))
				// No window chooses these two: the command does, under the gate of the windows'
				// select buttons (no main licence for the farmer, no additional one for the librarian).
				.then(Commands.m_82127_("farmer").requires(s -> IsNotHaveMainLicensesProcedure.execute(s.m_81373_())).executes(arguments -> {
					// Reached only by sources whose entity, from m_81373_, passed
					// IsNotHaveMainLicensesProcedure; requires is tested whenever the command is
					// parsed, so once a player holds a main licence this branch no longer runs for
					// them.
					ChooseFarmerProcedure.execute(arguments.getSource().m_81375_());
					return 0;
				}))
				.then(Commands.m_82127_("librarian").requires(s -> IsNotHaveAddLicensesProcedure.execute(s.m_81373_())).executes(arguments -> {
					// Gated the same way by IsNotHaveAddLicensesProcedure; the librarian branch
					// calls ChooseEnchanterProcedure.
					ChooseEnchanterProcedure.execute(arguments.getSource().m_81375_());
					return 0;
				})));
	}

	/**
	 * Shared by the eight window branches. name becomes the window's title as fixed text; menu
	 * builds the server's menu from a buffer holding the player's block position, and openScreen
	 * sends that same position to the client. It always returns 0.
	 */
	private static int open(CommandSourceStack source, String name, IContainerFactory<?> menu) throws CommandSyntaxException {
		ServerPlayer _ent = source.m_81375_();
		BlockPos _bpos = _ent.m_20183_();
		NetworkHooks.openScreen(_ent, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_(name);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
			}
		}, _bpos);
		return 0;
	}
}
