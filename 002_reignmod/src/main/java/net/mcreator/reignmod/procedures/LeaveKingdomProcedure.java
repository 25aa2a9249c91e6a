/*
 * Handles the leave command on the server. After checking who may act, it removes the target: as a
 * knight, it drops his domain and its chunk claim; otherwise, it takes him out of every domain's
 * players. It then strips his posts, saves, clears his house state and prefixes, and broadcasts
 * the departure.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainTreasuryService;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseSavedData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * /kingdom leave <Player>: a member leaves his house, by himself or sent off by its lord. A knight
 * takes his domain and its claim with him; the lord himself cannot leave.
 */
public class LeaveKingdomProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (!(entity instanceof Player _player) || world.m_5776_())
			return;
		ServerPlayer target;
		try {
			target = EntityArgument.m_91474_(arguments, "Player");
		} catch (CommandSyntaxException e) {
			return;
		}
		String uuid = target.m_20149_();
		House house = HouseManager.getPlayerHouse(target);
		// Refused when the target has no house or is its lord. It is also refused when the caller
		// is someone else who is not that house's lord.
		if (house.isNull() || house.getLordUUID().equals(uuid) || (entity != target && !house.getLordUUID().equals(entity.m_20149_()))) {
			_player.m_5661_(Component.m_237115_("translation.key.kingdom_leave_refused"), false);
			return;
		}
		String name = target.m_36316_().getName();
		// The removal succeeds only if a domain is keyed by the target's UUID. The returned domain
		// supplies the claim id to drop.
		Domain led = house.getDomains().remove(uuid);
		if (led != null) {
			ChunkClaimManager.removeClaim(target, led.getClaimId());
			ReignEvents.onKnightLeftHouse(name, house.getHouseTitle());
		} else {
			// A plain member is removed from every domain's player set, so no stray membership is
			// left behind.
			house.getDomains().values().forEach(domain -> domain.getPlayers().remove(uuid));
			ReignEvents.onSerfFreed(name, house.getHouseTitle());
		}
		// The one who goes gives up his posts: the house's regency and a domain's eldership.
		if (house.isRegent(uuid))
			house.setRegentUUID("");
		// This runs after the removal above, so a departing knight's own dropped domain is not
		// visited here.
		for (Domain domain : house.getDomains().values())
			if (domain.isElder(uuid)) {
				domain.setElderUUID("");
				DomainTreasuryService.refreshConfiguredSafe(HouseSavedData.getServerInstance(), domain);
			}
		HouseSavedData.getInstance().m_77762_();
		ClearHouseProcedure.execute(target);
		HouseManager.playerPrefixSynchronize(target);
		HouseManager.allPlayersPrefixPacketSend();
		// The broadcast goes to all players only when this world can reach a server.
		if (world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237110_("translation.key.kingdom_left", name, house.getHouseTitleWithColor()), false);
	}
}
