/*
 * A Forge event holding only the house name, set once, for a siege being switched on.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseSiegeEnabledEvent extends Event {
    public final String houseName;

    public HouseSiegeEnabledEvent(String houseName) {
        this.houseName = houseName;
    }
}
