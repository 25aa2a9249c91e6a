/*
 * Forge bus event naming a player declared wanted by a king, together with an integer authority
 * level that is stored as given.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class PlayerDeclaredWantedByKingEvent extends Event {
    public final String player;
    public final String king;
    public final int authorityLevel;

    public PlayerDeclaredWantedByKingEvent(String player, String king, int authorityLevel) {
        this.player = player;
        this.king = king;
        this.authorityLevel = authorityLevel;
    }
}
