/*
 * A Forge event holding two final strings: the player who left and the house they left.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class KnightLeftHouseEvent extends Event {
    public final String player;
    public final String houseName;

    public KnightLeftHouseEvent(String player, String houseName) {
        this.player = player;
        this.houseName = houseName;
    }
}
