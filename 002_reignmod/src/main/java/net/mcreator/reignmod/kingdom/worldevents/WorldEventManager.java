package net.mcreator.reignmod.kingdom.worldevents;

import net.mcreator.reignmod.house.HouseSavedData;

/**
 * Entry point to the world's current event, kept in the overworld's WorldEventSavedData.
 */
public class WorldEventManager {
	private static WorldEventSavedData savedData() {
		return WorldEventSavedData.get(HouseSavedData.getServerInstance());
	}

	public static WorldEventData getData() {
		return savedData().getData();
	}

	/**
	 * Ends the current event at once, without rolling a new one.
	 */
	public static void clearEventWithoutReroll() {
		WorldEventSavedData saved = savedData();
		saved.getData().clearEvent();
		saved.m_77762_();
	}
}
