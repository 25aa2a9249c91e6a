/*
 * A Forge event that carries only the destroyed house's name, as a final string.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseDestroyedEvent extends Event {
    public final String houseName;

    public HouseDestroyedEvent(String houseName) {
        this.houseName = houseName;
    }
}
