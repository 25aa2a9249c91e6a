/*
 * Forge bus event holding a knight UUID and a house name, both set once in the constructor.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseStarvingEvent extends Event {
    public final String knightUUID;
    public final String houseName;

    public HouseStarvingEvent(String knightUUID, String houseName) {
        this.knightUUID = knightUUID;
        this.houseName = houseName;
    }
}
