/*
 * Carries the start of a world event on the Forge event bus, with hours left, points left and
 * initial points. It also holds a string id and translation key derived from the event type.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class WorldEventStartedEvent extends Event {
    public final net.mcreator.reignmod.kingdom.worldevents.WorldEvents eventType;
    public final String eventId;
    public final String translationKey;
    public final Integer hoursLeft;
    public final Integer pointsLeft;
    public final Integer initialPoints;

    public WorldEventStartedEvent(net.mcreator.reignmod.kingdom.worldevents.WorldEvents eventType, Integer hoursLeft, Integer pointsLeft, Integer initialPoints) {
        this.eventType = eventType;
        // eventType must not be null, because name() is called on it directly with no "none"
        // fallback; the id is that name in lower case.
        this.eventId = eventType.name().toLowerCase();
        this.translationKey = "translation.key.world_event." + eventId;
        // These counts are boxed Integers and are stored unchecked, so nulls reach listeners as
        // they are.
        this.hoursLeft = hoursLeft;
        this.pointsLeft = pointsLeft;
        this.initialPoints = initialPoints;
    }
}
