/*
 * Reads the coffers from the world's map variables, adds the value, calls syncData and then tells
 * ReligionQuestHandler.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ReligionQuestHandler;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.level.LevelAccessor;

/**
 * Adds a value in copper to the royal coffers.
 */
public class AddToCoffersProcedure {
	public static void execute(LevelAccessor world, double value) {
		ReignModModVariables.MapVariables.get(world).royal_coffers = ReignModModVariables.MapVariables.get(world).royal_coffers + value;
		ReignModModVariables.MapVariables.get(world).syncData(world);
		// The handler is passed the amount added, not the new total. A negative value lowers the
		// coffers and is reported as it is.
		ReligionQuestHandler.notifyRoyalCoffersChanged(value);
	}
}
