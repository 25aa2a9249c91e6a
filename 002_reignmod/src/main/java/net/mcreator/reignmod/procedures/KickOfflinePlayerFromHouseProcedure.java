/*
 * Server-side handler for the knight's kick command. It resolves a typed name to a UUID and
 * removes that player from the caller's domain. It clears any eldership the player held and marks
 * house data dirty. If the player is online, it also resets his house state and prefixes, then
 * announces the freeing.
 */
package net.mcreator.reignmod.procedures;

import java.util.UUID;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.claim.capital.CapitalClaimManager;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainTreasuryService;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseSavedData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * /domain kick <player>: the knight frees a member of his domain, online or not. The name is
 * resolved through the names the server has seen.
 */
public class KickOfflinePlayerFromHouseProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (!(entity instanceof Player _player) || _player.m_9236_().m_5776_())
			return;
		String name;
		try {
			name = MessageArgument.m_96835_(arguments, "player").getString().trim();
		} catch (CommandSyntaxException e) {
			return;
		}
		// Only a player who leads a domain may kick, and only from that domain.
		Domain domain = HouseManager.getDomainByKnightUUID(entity.m_20149_());
		if (domain.isNull()) {
			_player.m_5661_(Component.m_237115_("translation.key.domain_kick_not_knight"), false);
			return;
		}
		UUID target = CapitalClaimManager.getOfflinePlayerUUID(arguments.getSource().m_81377_(), name);
		// The remove() inside this test is the kick itself. It runs only when the name resolved
		// and is not the knight's own, and a false result means the target was no member.
		if (target == null || target.toString().equals(domain.getKnightUUID()) || !domain.getPlayers().remove(target.toString())) {
			_player.m_5661_(Component.m_237110_("translation.key.domain_kick_not_member", name), false);
			return;
		}
		// The one who goes is no longer the domain's elder.
		if (domain.isElder(target.toString())) {
			domain.setElderUUID("");
			DomainTreasuryService.refreshConfiguredSafe(HouseSavedData.getServerInstance(), domain);
		}
		// Marks the house saved data dirty so that the changed membership gets written out.
		HouseSavedData.getInstance().m_77762_();
		ServerPlayer online = arguments.getSource().m_81377_().m_6846_().m_11259_(target);
		// An offline target has nothing live to clear. Only an online one has his house state
		// cleared and everyone's prefixes resent.
		if (online != null) {
			ClearHouseProcedure.execute(online);
			HouseManager.playerPrefixSynchronize(online);
			HouseManager.allPlayersPrefixPacketSend();
		}
		ReignEvents.onSerfFreed(name, HouseManager.getHouseByLordUUID(domain.getLordUUID()).getHouseTitle());
		_player.m_5661_(Component.m_237110_("translation.key.domain_kick_success", name), false);
	}
}
