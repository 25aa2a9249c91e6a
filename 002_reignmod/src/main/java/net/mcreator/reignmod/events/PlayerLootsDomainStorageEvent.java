/*
 * Forge bus event holding a knight UUID, a domain and a player for looting of domain storage; all
 * three fields are final.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerLootsDomainStorageEvent extends Event {
    public final String knightUUID;
    public final String domain;
    public final String player;

    public PlayerLootsDomainStorageEvent(String knightUUID, String domain, String player) {
        this.knightUUID = knightUUID;
        this.domain = domain;
        this.player = player;
    }
}
