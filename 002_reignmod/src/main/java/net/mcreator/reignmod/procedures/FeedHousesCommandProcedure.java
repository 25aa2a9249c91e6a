package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;

/** /reign houses feed: every house is fed back to full hit points. */
public class FeedHousesCommandProcedure {
	public static void execute() {
		for (House house : HouseManager.getHouses()) {
			house.setHp(House.MAX_HP);
			house.updateIncubatorInfo();
		}
	}
}
