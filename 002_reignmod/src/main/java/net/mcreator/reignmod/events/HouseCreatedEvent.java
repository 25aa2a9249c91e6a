/*
 * A Forge event holding a house's name and its lord as final strings, set at construction.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseCreatedEvent extends Event {
    public final String houseName;
    public final String lord;

    public HouseCreatedEvent(String houseName, String lord) {
        this.houseName = houseName;
        this.lord = lord;
    }
}
