package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;

/** /reign houses expansion: one step of the houses' growth, each gaining an influence point per member. */
public class ExpansionCommandProcedure {
	public static void execute() {
		for (House house : HouseManager.getHouses()) {
			house.setBaseInfluence(house.getBaseInfluence() + house.getPlayers().size());
			house.updateIncubatorInfo();
		}
	}
}
