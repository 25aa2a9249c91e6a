/*
 * A Forge event with two final strings, the pardoned player and the king, set once at
 * construction.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerPardonedByKingEvent extends Event {
    public final String player;
    public final String king;

    public PlayerPardonedByKingEvent(String player, String king) {
        this.player = player;
        this.king = king;
    }
}
