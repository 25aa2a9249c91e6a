/*
 * Fills the stipend text box of an opening screen with the current freemen stipend, rounded to a
 * whole number; if the screen state has no EditBox under "text:stipend", nothing changes.
 */
package net.mcreator.reignmod.procedures;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.level.LevelAccessor;

public class SetStipendWhenGUIOpenProcedure {
	public static void execute(LevelAccessor world, HashMap guistate) {
		if (guistate == null)
			return;
		if (guistate.get("text:stipend") instanceof EditBox _tf)
			_tf.m_94144_(new DecimalFormat("##").format(ReignModModVariables.MapVariables.get(world).freemen_stipend));
	}
}
