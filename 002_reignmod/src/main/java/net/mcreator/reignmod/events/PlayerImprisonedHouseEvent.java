/*
 * A Forge event with two final strings, the imprisoned player and the house, both set at
 * construction.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerImprisonedHouseEvent extends Event {
    public final String player;
    public final String houseName;

    public PlayerImprisonedHouseEvent(String player, String houseName) {
        this.player = player;
        this.houseName = houseName;
    }
}
