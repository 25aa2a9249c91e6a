/*
 * A Forge event with three final strings, the player, the domain joined and its house, all fixed
 * when the event is built.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerJoinedDomainEvent extends Event {
    public final String player;
    public final String domain;
    public final String houseName;

    public PlayerJoinedDomainEvent(String player, String domain, String houseName) {
        this.player = player;
        this.domain = domain;
        this.houseName = houseName;
    }
}
