/*
 * Lets a king or treasurer set the freemen stipend from a command, with the "value" argument
 * required to be between 0 and 512 inclusive. The value is written to the shared map variables,
 * those variables are synced, and the new amount is announced to every player. An out-of-range
 * value is dropped without any message.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SetStipendCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Only a ServerLevel is handled, so a call from any other kind of level does nothing.
		if (world instanceof ServerLevel _origLevel) {
			LevelAccessor _worldorig = world;
			// The stipend is stored against the overworld
			world = _origLevel.m_7654_().m_129880_(Level.f_46428_);
			// The king and treasurer checks run against the swapped level, so they read the same
			// stored data that the stipend is written to.
			if (world != null && (IsKingProcedure.execute(world, entity) || IsTreasurerProcedure.execute(world, entity))) {
				if (DoubleArgumentType.getDouble(arguments, "value") <= 512 && DoubleArgumentType.getDouble(arguments, "value") >= 0) {
					ReignModModVariables.MapVariables.get(world).freemen_stipend = DoubleArgumentType.getDouble(arguments, "value");
					ReignModModVariables.MapVariables.get(world).syncData(world);
					// DecimalFormat("##") rounds half to even, so a stipend of 12.5 is announced
					// as "12" and 13.5 as "14", while the stored value keeps its fraction.
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_((Component.m_237115_("translation.key.freemen_stipend_set").getString() + " \u00A76" + new DecimalFormat("##").format(ReignModModVariables.MapVariables.get(world).freemen_stipend))), false);
				}
			}
			world = _worldorig;
		}
	}
}
