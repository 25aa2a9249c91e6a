/*
 * Forge bus event holding a knight UUID, a domain and a player when a block is broken in a domain;
 * fields are final.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerBreaksBlockInDomainEvent extends Event {
    public final String knightUUID;
    public final String domain;
    public final String player;

    public PlayerBreaksBlockInDomainEvent(String knightUUID, String domain, String player) {
        this.knightUUID = knightUUID;
        this.domain = domain;
        this.player = player;
    }
}
