/*
 * Persists one WorldEventData per level in the world's saved-data storage under a fixed name. get
 * returns the stored instance or creates an empty one. load rebuilds the state from a tag and
 * m_7176_ writes it back, so every key read in load must match a key written there.
 */
package net.mcreator.reignmod.kingdom.worldevents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class WorldEventSavedData extends SavedData {
    private static final String DATA_NAME = "reign_world_events";

    private final WorldEventData data = new WorldEventData();

    public WorldEventData getData() {
        return data;
    }

    public static WorldEventSavedData load(CompoundTag tag) {
        WorldEventSavedData savedData = new WorldEventSavedData();

        // The event is stored by its enum constant name. A name that matches no constant throws
        // here and leaves the event unset, while the numeric fields below are still read.
        if (tag.m_128441_("ActiveEvent")) {
            try {
                savedData.data.setActiveEvent(WorldEvents.valueOf(tag.m_128461_("ActiveEvent")));
            } catch (IllegalArgumentException e) {
                savedData.data.clearEvent();
            }
        }

        // A missing integer key reads as 0, so a tag lacking these keys yields the defaults.
        savedData.data.setHoursLeft(tag.m_128451_("HoursLeft"));
        savedData.data.setOutcome(tag.m_128451_("Outcome"));
        savedData.data.setPointsLeft(tag.m_128451_("PointsLeft"));
        savedData.data.setInitialPoints(tag.m_128451_("InitialPoints"));
        savedData.data.setOrderResourceDiscountPercent(tag.m_128451_("OrderResourceDiscountPercent"));

        return savedData;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Without an event no key is written, and load then reads that as no event.
        if (data.getActiveEvent() != null) {
            tag.m_128359_("ActiveEvent", data.getActiveEvent().name());
        }

        tag.m_128405_("HoursLeft", data.getHoursLeft());
        tag.m_128405_("Outcome", data.getOutcome());
        tag.m_128405_("PointsLeft", data.getPointsLeft());
        tag.m_128405_("InitialPoints", data.getInitialPoints());
        tag.m_128405_("OrderResourceDiscountPercent", data.getOrderResourceDiscountPercent());

        return tag;
    }

    public static WorldEventSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(WorldEventSavedData::load, WorldEventSavedData::new, DATA_NAME);
    }
}
