/*
 * Server-side command that finds the house led by the caller, sets its title to the given name and
 * refreshes the displays. The prefixes of online members are resynced, every player gets the
 * prefix packet, and the whole server is told the old title and the new one.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * /kingdom rename <name>: a lord renames his house. Colour codes are stripped from the name.
 */
public class RenameKingdomProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (!(entity instanceof Player _player) || world.m_5776_())
			return;
		House house = HouseManager.getHouseByLordUUID(entity.m_20149_());
		// The lookup gives a house whose isNull() is true when the caller leads none, so no null
		// check is needed.
		if (house.isNull()) {
			_player.m_5661_(Component.m_237115_("translation.key.kingdom_rename_not_lord"), false);
			return;
		}
		// Removing § drops formatting codes. A name that is blank after trimming is ignored
		// without any message.
		String name = StringArgumentType.getString(arguments, "name").replace("§", "").trim();
		if (name.isEmpty())
			return;
		// The old title is kept for the broadcast message.
		String previous = house.getHouseTitle();
		house.setHouseTitle(name);
		house.updateIncubatorInfo();
		// Without a server, the new title is stored but nobody is notified.
		if (world.m_7654_() == null)
			return;
		// The online members' prefixes carry the house's title.
		for (ServerPlayer member : world.m_7654_().m_6846_().m_11314_())
			if (HouseManager.getPlayerHouse(member) == house)
				HouseManager.playerPrefixSynchronize(member);
		HouseManager.allPlayersPrefixPacketSend();
		world.m_7654_().m_6846_().m_240416_(Component.m_237110_("translation.key.kingdom_renamed", previous, house.getHouseTitleWithColor()), false);
	}
}
