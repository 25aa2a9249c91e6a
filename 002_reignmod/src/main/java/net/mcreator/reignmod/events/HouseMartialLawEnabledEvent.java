/*
 * A Forge event carrying one final string, the house name, for martial law being switched on.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseMartialLawEnabledEvent extends Event {
    public final String houseName;

    public HouseMartialLawEnabledEvent(String houseName) {
        this.houseName = houseName;
    }
}
