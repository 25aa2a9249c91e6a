package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * /king criminal: the king declares the "player" argument a criminal. The mark (isCriminal) brings
 * the criminal effect back whenever it ends; the server hears it, and the declaration goes out as
 * an event with the king's influence in percent as his authority.
 */
public class CriminalTrueProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (!IsKingProcedure.execute(world, entity)) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237115_("translation.key.player_not_king").m_130940_(ChatFormatting.RED), false);
			return;
		}
		Entity target;
		try {
			target = EntityArgument.m_91452_(arguments, "player");
		} catch (CommandSyntaxException e) {
			return;
		}
		target.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.isCriminal = true;
			capability.syncPlayerVariables(target);
		});
		ReturnCriminalEffectProcedure.execute(target);
		if (world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237110_("translation.key.criminal_declared", target.m_5446_()).m_130940_(ChatFormatting.RED), false);
		ReignEvents.onPlayerDeclaredWantedByKing(target.m_5446_().getString(), entity.m_5446_().getString(), (int) Math.round(KingdomManager.getKingInfluence() * 100));
	}
}
