/*
 * Builds the stipend line shown in the GUI from the stored freemen stipend.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;

public class StipendGetTextProcedure {
	public static String execute(LevelAccessor world) {
		// Any positive stipend counts as set, and DecimalFormat("##") rounds it, so 0.4 shows as
		// "0" followed by the "have" text, while 0 or less shows the "empty" text.
		return (ReignModModVariables.MapVariables.get(world).freemen_stipend > 0
				? "\u00A76" + new DecimalFormat("##").format(ReignModModVariables.MapVariables.get(world).freemen_stipend) + "\u00A7r - " + Component.m_237115_("translation.key.freemen_stipend_have").getString()
				: Component.m_237115_("translation.key.freemen_stipend_empty").getString());
	}
}
