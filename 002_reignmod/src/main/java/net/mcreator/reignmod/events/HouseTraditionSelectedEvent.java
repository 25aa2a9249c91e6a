/*
 * Carries a tradition chosen for a house on the Forge event bus, with the house name and the lord.
 * It also gives a derived string id and translation key.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseTraditionSelectedEvent extends Event {
    public final String houseName;
    public final String lord;
    public final net.mcreator.reignmod.house.House.Tradition tradition;
    public final String traditionId;
    public final String translationKey;

    public HouseTraditionSelectedEvent(String houseName, String lord, net.mcreator.reignmod.house.House.Tradition tradition) {
        this.houseName = houseName;
        this.lord = lord;
        this.tradition = tradition;
        // The id is the enum constant's name in lower case, using the default locale, or "none"
        // when the tradition is null; the key appends that id.
        this.traditionId = tradition == null ? "none" : tradition.name().toLowerCase();
        this.translationKey = "translation.key.house_tradition." + traditionId;
    }
}
