/*
 * A Forge event carrying one final string, the house name, for martial law being switched off.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseMartialLawDisabledEvent extends Event {
    public final String houseName;

    public HouseMartialLawDisabledEvent(String houseName) {
        this.houseName = houseName;
    }
}
