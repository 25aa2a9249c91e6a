/*
 * A Forge event carrying a player and a domain as final strings; it cannot be cancelled.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class DomainFoundedEvent extends Event {
    public final String player;
    public final String domain;

    public DomainFoundedEvent(String player, String domain) {
        this.player = player;
        this.domain = domain;
    }
}
