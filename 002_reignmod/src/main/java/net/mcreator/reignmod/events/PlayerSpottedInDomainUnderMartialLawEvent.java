/*
 * Forge bus event holding a knight UUID, a domain and a player spotted there while martial law
 * applies; fields are set once.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerSpottedInDomainUnderMartialLawEvent extends Event {
    public final String knightUUID;
    public final String domain;
    public final String player;

    public PlayerSpottedInDomainUnderMartialLawEvent(String knightUUID, String domain, String player) {
        this.knightUUID = knightUUID;
        this.domain = domain;
        this.player = player;
    }
}
