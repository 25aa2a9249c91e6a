/*
 * Carries a house's change of doctrine on the Forge event bus, with the house name, the lord, and
 * both doctrines. The constructor turns each doctrine into a string id and builds a translation
 * key for listeners.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseDoctrineChangedEvent extends Event {
    public final String houseName;
    public final String lord;
    public final net.mcreator.reignmod.house.House.Doctrine previousDoctrine;
    public final net.mcreator.reignmod.house.House.Doctrine newDoctrine;
    public final String previousDoctrineId;
    public final String newDoctrineId;
    public final String translationKey;

    public HouseDoctrineChangedEvent(String houseName, String lord, net.mcreator.reignmod.house.House.Doctrine previousDoctrine, net.mcreator.reignmod.house.House.Doctrine newDoctrine) {
        this.houseName = houseName;
        this.lord = lord;
        this.previousDoctrine = previousDoctrine;
        this.newDoctrine = newDoctrine;
        // Either doctrine may be null, in which case its id is "none" and getId is not called.
        this.previousDoctrineId = previousDoctrine == null ? "none" : previousDoctrine.getId();
        this.newDoctrineId = newDoctrine == null ? "none" : newDoctrine.getId();
        // Only the new doctrine's id is used here, so listeners that need the old one read
        // previousDoctrineId.
        this.translationKey = "translation.key.house_doctrine." + newDoctrineId;
    }
}
