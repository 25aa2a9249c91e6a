/*
 * A Forge event with one final string, player, set at construction and never changed afterwards.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerImprisonedRoyalEvent extends Event {
    public final String player;

    public PlayerImprisonedRoyalEvent(String player) {
        this.player = player;
    }
}
