/*
 * A Forge event with two final strings, the knighted player and the house, set at construction.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerKnightedEvent extends Event {
    public final String player;
    public final String houseName;

    public PlayerKnightedEvent(String player, String houseName) {
        this.player = player;
        this.houseName = houseName;
    }
}
