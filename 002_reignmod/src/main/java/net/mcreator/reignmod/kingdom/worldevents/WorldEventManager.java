package net.mcreator.reignmod.kingdom.worldevents;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.mcreator.reignmod.house.HouseSavedData;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.procedures.PlagueAddInfectionProcedure;
import net.mcreator.reignmod.procedures.PlaguePlayerInfectionProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Entry point to the world's current event, kept in the overworld's WorldEventSavedData.
 * An event runs ACTIVE_HOURS hours, during which every online player works off one of its points
 * each hour; the Order's spread among domain players is the share of points forgiven at the start.
 * Then the outcome is set (1 won: no points left, 2 lost) and its consequences last
 * CONSEQUENCE_HOURS hours, after which the event finishes and a new one is rolled. With no event,
 * each hour starts one on a roll of 1 in NATURAL_START_CHANCE.
 */
public class WorldEventManager {
    public static final int ACTIVE_HOURS = 24;
    public static final int CONSEQUENCE_HOURS = 24;
    public static final int EVENT_POINTS = 48;
    public static final int NATURAL_START_CHANCE = 24;

    private static WorldEventSavedData savedData() {
        return WorldEventSavedData.get(HouseSavedData.getServerInstance());
    }

    public static WorldEventData getData() {
        return savedData().getData();
    }

    /**
     * Ends the current event at once, without rolling a new one.
     */
    public static void clearEventWithoutReroll() {
        WorldEventSavedData saved = savedData();
        saved.getData().clearEvent();
        saved.m_77762_();
    }

    public static void startRandomEvent() {
        WorldEvents[] events = WorldEvents.values();
        startEvent(events[Mth.m_216271_(RandomSource.m_216327_(), 0, events.length - 1)]);
    }

    public static void startPlagueEvent() {
        startEvent(WorldEvents.PLAGUE);
    }

    public static void startFamineEvent() {
        startEvent(WorldEvents.FAMINE);
    }

    public static void startFiresEvent() {
        startEvent(WorldEvents.FIRES);
    }

    public static void startGoldenAgeEvent() {
        startEvent(WorldEvents.GOLDEN_AGE);
    }

    public static void startRenunciationEvent() {
        startEvent(WorldEvents.RENUNCIATION);
    }

    public static void startOblivionEvent() {
        startEvent(WorldEvents.OBLIVION);
    }

    public static void startColonizationEvent() {
        startEvent(WorldEvents.COLONIZATION);
    }

    public static void startFightHeresyEvent() {
        startEvent(WorldEvents.FIGHT_HERESY);
    }

    public static void startRearmamentEvent() {
        startEvent(WorldEvents.REARMAMENT);
    }

    public static void startDroughtEvent() {
        startEvent(WorldEvents.DROUGHT);
    }

    /** A running event is replaced. */
    private static void startEvent(WorldEvents event) {
        WorldEventSavedData saved = savedData();
        WorldEventData data = saved.getData();
        data.clearEvent();
        data.setActiveEvent(event);
        data.setHoursLeft(ACTIVE_HOURS);
        data.setInitialPoints(EVENT_POINTS);
        data.setOrderResourceDiscountPercent(DomainReligionService.getSpreadPercent(Domain.Religion.ORDER));
        data.setPointsLeft(EVENT_POINTS - EVENT_POINTS * data.getOrderResourceDiscountPercent() / 100);
        saved.m_77762_();
        broadcast(Component.m_237110_("translation.key.world_event.started", name(event), data.getHoursLeft(), data.getPointsLeft()));
        ReignEvents.onWorldEventStarted(event, data.getHoursLeft(), data.getPointsLeft(), data.getInitialPoints());
    }

    /** Ends the event and rolls the next one; with no event it does nothing. */
    public static void finishEvent(WorldEventData data) {
        if (data.getActiveEvent() == null)
            return;
        broadcast(Component.m_237110_("translation.key.world_event.finished", name(data.getActiveEvent())));
        data.clearEvent();
        savedData().m_77762_();
        startRandomEvent();
    }

    /**
     * One hour: the event's points and hours go down and its phase moves on. During the plague,
     * online players may catch it; every infected player's infection then moves one step.
     */
    public static void tickHour() {
        ServerLevel level = HouseSavedData.getServerInstance();
        WorldEventData data = getData();
        if (data.getActiveEvent() == null) {
            if (Mth.m_216271_(RandomSource.m_216327_(), 1, NATURAL_START_CHANCE) == 1)
                startRandomEvent();
        } else {
            if (data.isActivePhase())
                data.setPointsLeft(data.getPointsLeft() - level.m_7654_().m_6846_().m_11314_().size());
            data.setHoursLeft(data.getHoursLeft() - 1);
            savedData().m_77762_();
            if (data.getHoursLeft() <= 0 && data.isActivePhase()) {
                data.setOutcome(data.getPointsLeft() <= 0 ? 1 : 2);
                data.setHoursLeft(CONSEQUENCE_HOURS);
                broadcast(Component.m_237110_(data.getOutcome() == 1 ? "translation.key.world_event.won" : "translation.key.world_event.lost", name(data.getActiveEvent())));
            } else if (data.getHoursLeft() <= 0) {
                finishEvent(data);
            }
        }
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            PlagueAddInfectionProcedure.execute(level, player);
            if (getData().getActiveEvent() == WorldEvents.PLAGUE)
                PlaguePlayerInfectionProcedure.execute(level, player);
        }
    }

    /** The online players whose infection is above 0, with its value. */
    public static void sendInfectedListToPlayer(ServerPlayer player) {
        int count = 0;
        for (ServerPlayer other : player.m_20194_().m_6846_().m_11314_()) {
            double infection = other.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).plague_infection;
            if (infection > 0) {
                player.m_213846_(Component.m_237113_(other.m_36316_().getName() + ": " + (int) infection));
                count++;
            }
        }
        player.m_213846_(Component.m_237110_("translation.key.world_event.plague.infected_count", count));
    }

    private static Component name(WorldEvents event) {
        return Component.m_237115_("translation.key.world_event." + event.name().toLowerCase());
    }

    private static void broadcast(Component message) {
        HouseSavedData.getServerInstance().m_7654_().m_6846_().m_240416_(message, false);
    }
}
