/*
 * Static entry points that game logic calls to announce kingdom, house, domain and world changes
 * to the rest of the mod. Most methods only wrap their arguments in the matching event object and
 * post it on the Forge event bus, so every subscriber runs inside that call. The last four also
 * write a server log line and send a coloured chat message built from a translation key, and only
 * then post their event. The broadcast helper is the one piece shared by those four. The class
 * keeps no state, so the methods can be called in any order.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.events.DomainFoundedEvent;
import net.mcreator.reignmod.events.DomainReligionChangedEvent;
import net.mcreator.reignmod.events.HouseCreatedEvent;
import net.mcreator.reignmod.events.HouseDestroyedEvent;
import net.mcreator.reignmod.events.HouseDoctrineChangedEvent;
import net.mcreator.reignmod.events.HouseMartialLawDisabledEvent;
import net.mcreator.reignmod.events.HouseMartialLawEnabledEvent;
import net.mcreator.reignmod.events.HouseSiegeEnabledEvent;
import net.mcreator.reignmod.events.HouseStarvingEvent;
import net.mcreator.reignmod.events.HouseStatusEvent;
import net.mcreator.reignmod.events.HouseTraditionSelectedEvent;
import net.mcreator.reignmod.events.InterserverCrownEffectSentEvent;
import net.mcreator.reignmod.events.KnightLeftHouseEvent;
import net.mcreator.reignmod.events.PlayerBreaksBlockInDomainEvent;
import net.mcreator.reignmod.events.PlayerDeclaredWantedByKingEvent;
import net.mcreator.reignmod.events.PlayerImprisonedHouseEvent;
import net.mcreator.reignmod.events.PlayerImprisonedRoyalEvent;
import net.mcreator.reignmod.events.PlayerJoinedDomainEvent;
import net.mcreator.reignmod.events.PlayerKnightedEvent;
import net.mcreator.reignmod.events.PlayerLootsDomainStorageEvent;
import net.mcreator.reignmod.events.PlayerPardonedByKingEvent;
import net.mcreator.reignmod.events.PlayerSpottedInDomainUnderMartialLawEvent;
import net.mcreator.reignmod.events.PlayerWantedSeenInDomainEvent;
import net.mcreator.reignmod.events.SerfFreedEvent;
import net.mcreator.reignmod.events.WorldEventStartedEvent;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseSavedData;
import net.mcreator.reignmod.house.InterserverCrownService;
import net.mcreator.reignmod.kingdom.worldevents.WorldEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;

/**
 * Every method is static, so callers need no instance and nothing has to be set up first.
 */
public class ReignEvents {
    
    // ======================== TRIGGER METHODS ========================
    
    /**
     * Fires HouseCreatedEvent when a new house is founded.
     */
    public static void onHouseCreated(String houseName, String lord) {
        // The bus runs all subscribers before post returns. The boolean that post returns is
        // discarded here, so a subscriber that cancels the event does not stop the caller.
        MinecraftForge.EVENT_BUS.post(new HouseCreatedEvent(houseName, lord));
    }
    
    /**
     * Fires HouseDestroyedEvent when a house is destroyed.
     */
    public static void onHouseDestroyed(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseDestroyedEvent(houseName));
    }
    
    /**
     * Fires HouseMartialLawEnabledEvent when a house enables martial law.
     */
    public static void onHouseMartialLawEnabled(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseMartialLawEnabledEvent(houseName));
    }

    /**
     * Fires HouseSiegeEnabledEvent when a house enables siege.
     */
    public static void onHouseSiegeEnabled(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseSiegeEnabledEvent(houseName));
    }
    
    /**
     * Fires HouseMartialLawDisabledEvent when a house lifts martial law.
     */
    public static void onHouseMartialLawDisabled(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseMartialLawDisabledEvent(houseName));
    }
    
    /**
     * Fires PlayerImprisonedRoyalEvent.
     */
    public static void onPlayerImprisonedRoyal(String player) {
        // Unlike the house variant below, the royal imprisonment event carries only the player
        // name and no house.
        MinecraftForge.EVENT_BUS.post(new PlayerImprisonedRoyalEvent(player));
    }
    
    /**
     * Fires PlayerImprisonedHouseEvent when a player is imprisoned by a house.
     */
    public static void onPlayerImprisonedHouse(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new PlayerImprisonedHouseEvent(player, houseName));
    }
    
    /**
     * Fires PlayerJoinedDomainEvent when a player joins a domain.
     */
    public static void onPlayerJoinedDomain(String player, String domain, String houseName) {
        MinecraftForge.EVENT_BUS.post(new PlayerJoinedDomainEvent(player, domain, houseName));
    }
    
    /**
     * Fires PlayerKnightedEvent when a player is knighted.
     */
    public static void onPlayerKnighted(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new PlayerKnightedEvent(player, houseName));
    }
    
    /**
     * Fires DomainFoundedEvent when a new domain is founded.
     */
    public static void onDomainFounded(String player, String domain) {
        MinecraftForge.EVENT_BUS.post(new DomainFoundedEvent(player, domain));
    }
    
    /**
     * Fires KnightLeftHouseEvent when a knight leaves their house.
     */
    public static void onKnightLeftHouse(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new KnightLeftHouseEvent(player, houseName));
    }
    
    /**
     * Fires SerfFreedEvent when a serf is freed.
     */
    public static void onSerfFreed(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new SerfFreedEvent(player, houseName));
    }
    
    /**
     * Fires PlayerDeclaredWantedByKingEvent when the king declares a player wanted.
     */
    public static void onPlayerDeclaredWantedByKing(String player, String king, int authorityLevel) {
        // The authority level is forwarded unchanged, with no range check, so subscribers see
        // exactly what the caller passed.
        MinecraftForge.EVENT_BUS.post(new PlayerDeclaredWantedByKingEvent(player, king, authorityLevel));
    }
    
    /**
     * Fires PlayerPardonedByKingEvent when a player is pardoned by the king.
     */
    public static void onPlayerPardonedByKing(String player, String king) {
        MinecraftForge.EVENT_BUS.post(new PlayerPardonedByKingEvent(player, king));
    }
    
    /**
     * Fires PlayerBreaksBlockInDomainEvent when a player breaks a block in a domain.
     */
    public static void onPlayerBreaksBlockInDomain(String knightUUID, String domain, String player) {
        // The four domain trigger methods from here on forward knightUUID, domain and player in
        // this fixed order, so callers must keep the same order.
        MinecraftForge.EVENT_BUS.post(new PlayerBreaksBlockInDomainEvent(knightUUID, domain, player));
    }
    
    /**
     * Fires PlayerLootsDomainStorageEvent when a player loots a storage block in a domain.
     */
    public static void onPlayerLootsDomainStorage(String knightUUID, String domain, String player) {
        MinecraftForge.EVENT_BUS.post(new PlayerLootsDomainStorageEvent(knightUUID, domain, player));
    }
    
    /**
     * Fires PlayerWantedSeenInDomainEvent when a wanted player is seen in a domain.
     */
    public static void onPlayerWantedSeenInDomain(String knightUUID, String domain, String player) {
        MinecraftForge.EVENT_BUS.post(new PlayerWantedSeenInDomainEvent(knightUUID, domain, player));
    }

    /**
     * Fires PlayerSpottedInDomainUnderMartialLawEvent when a player is spotted in a domain under martial law.
     */
    public static void onPlayerSpottedInDomainUnderMartialLaw(String knightUUID, String domain, String player) {
        MinecraftForge.EVENT_BUS.post(new PlayerSpottedInDomainUnderMartialLawEvent(knightUUID, domain, player));
    }
    
    /**
     * Only posts the event; unlike the tradition, doctrine, religion and crown methods, it writes
     * no log and sends no chat message.
     */
    public static void onHouseStarving(String knightUUID, String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseStarvingEvent(knightUUID, houseName));
    }
    
    /**
     * Every figure is a boxed Integer, so callers may pass null and it reaches the event
     * untouched. The values come in units and hours pairs, one pair for each resource kind.
     */
    public static void houseStatus(String knightUUID,
            String houseName,
            Integer fuelUnits,
            Integer fuelHours,
            Integer breadUnits,
            Integer breadHours,
            Integer rootsUnits,
            Integer rootsHours,
            Integer meatUnits,
            Integer meatHours,
            Integer woolUnits,
            Integer woolHours,
            Integer sweetsUnits,
            Integer sweetsHours,
            Integer jewelryUnits,
            Integer jewelryHours) {
        MinecraftForge.EVENT_BUS.post(new HouseStatusEvent(knightUUID, houseName, houseName, fuelUnits, fuelHours, breadUnits, breadHours, rootsUnits, rootsHours, meatUnits, meatHours, woolUnits, woolHours, sweetsUnits, sweetsHours, jewelryUnits, jewelryHours));
    }
    
    /**
     * Fires WorldEventStartedEvent when a world event starts.
     */
    public static void onWorldEventStarted(WorldEvents eventType, Integer hoursLeft, Integer pointsLeft, Integer initialPoints) {
        // The counters are boxed Integers and are forwarded without validation, so a null value is
        // passed on as is.
        MinecraftForge.EVENT_BUS.post(new WorldEventStartedEvent(eventType, hoursLeft, pointsLeft, initialPoints));
    }

    /**
     * The steps run in a fixed order: log, chat, then event. Because broadcast swallows its own
     * failures, the event is still posted when the chat message cannot be sent.
     */
    public static void onHouseTraditionSelected(String houseName, String lord, House.Tradition tradition) {
        ReignModMod.LOGGER.info("House '{}' selected tradition '{}'", houseName, tradition == null ? "none" : tradition.name());
        // The tradition key is the enum constant name in lower case. A constant named ABC gives
        // translation.key.house_tradition.abc, and a null tradition gives
        // translation.key.house_tradition.none.
        broadcast(Component.m_237110_("translation.key.event.house_tradition_selected", Component.m_237113_(houseName),
                Component.m_237115_("translation.key.house_tradition." + (tradition == null ? "none" : tradition.name().toLowerCase())))
                .m_130940_(ChatFormatting.GOLD));
        MinecraftForge.EVENT_BUS.post(new HouseTraditionSelectedEvent(houseName, lord, tradition));
    }

    public static void onHouseDoctrineChanged(String houseName, String lord,
            House.Doctrine previousDoctrine, House.Doctrine newDoctrine) {
        // Both doctrines are null-safe and logged as none when missing. The chat message on the
        // next step names only the new doctrine.
        ReignModMod.LOGGER.info("House '{}' changed doctrine from '{}' to '{}'", houseName,
                previousDoctrine == null ? "none" : previousDoctrine.getId(),
                newDoctrine == null ? "none" : newDoctrine.getId());
        // Doctrine keys use getId() rather than the lower-cased enum name, so the translation
        // files must follow whatever id each doctrine returns.
        broadcast(Component.m_237110_("translation.key.event.house_doctrine_changed", Component.m_237113_(houseName),
                Component.m_237115_("translation.key.house_doctrine." + (newDoctrine == null ? "none" : newDoctrine.getId())))
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        MinecraftForge.EVENT_BUS.post(new HouseDoctrineChangedEvent(houseName, lord, previousDoctrine, newDoctrine));
    }

    public static void onDomainReligionChanged(String houseName, String domainName,
            String player, Domain.Religion previousReligion, Domain.Religion newReligion) {
        // The log records both the previous and the new religion. The chat message below shows
        // only the new one.
        ReignModMod.LOGGER.info("Domain '{}' of house '{}' changed religion from '{}' to '{}'", domainName, houseName,
                previousReligion == null ? "none" : previousReligion.getId(),
                newReligion == null ? "none" : newReligion.getId());
        // The translation takes three arguments in this order: the domain name, the house name,
        // then the religion key built from getId(), or none when the new religion is null.
        broadcast(Component.m_237110_("translation.key.event.domain_religion_changed", Component.m_237113_(domainName),
                Component.m_237113_(houseName),
                Component.m_237115_("translation.key.domain_religion." + (newReligion == null ? "none" : newReligion.getId())))
                .m_130940_(ChatFormatting.YELLOW));
        // Only the event carries the player who made the change; the log line and the chat message
        // leave it out.
        MinecraftForge.EVENT_BUS.post(new DomainReligionChangedEvent(houseName, domainName, player, previousReligion, newReligion));
    }

    public static void onInterserverCrownEffectSent(String king, String sourceServerId,
            String sourceServerName, String targetServerId, InterserverCrownService.EffectType effectType,
            int durationHours) {
        // A null effect type is logged as an empty string, not as none like the other methods do.
        ReignModMod.LOGGER.info("King '{}' from '{}' sent interserver crown effect '{}' to '{}' for {} hours",
                king, sourceServerName, effectType == null ? "" : effectType.id(), targetServerId, durationHours);
        // Only PLATINUM_COIN selects the support key. Every other effect type, including null,
        // falls through to the condemn key.
        String key = effectType == InterserverCrownService.EffectType.PLATINUM_COIN
                ? "translation.key.event.interserver_crown_support_sent"
                : "translation.key.event.interserver_crown_condemn_sent";
        // The message arguments are the king, the target server id and the duration as text; 24
        // hours becomes the literal 24. The source server name appears in the log and the event
        // but not in chat.
        Component message = Component.m_237110_(key, Component.m_237113_(king),
                        Component.m_237113_(targetServerId), Component.m_237113_(String.valueOf(durationHours)))
                .m_130940_(effectType == InterserverCrownService.EffectType.PLATINUM_COIN
                        ? ChatFormatting.AQUA
                        : ChatFormatting.DARK_PURPLE);
        // The chat message is sent before the event is posted, the same order the other
        // broadcasting methods use.
        broadcast(message);
        MinecraftForge.EVENT_BUS.post(new InterserverCrownEffectSentEvent(king, sourceServerId,
                sourceServerName, targetServerId, effectType, durationHours));
    }

    /**
     * When HouseSavedData has no server instance the message is skipped without any notice. Any
     * exception thrown while sending is swallowed, so a chat failure never blocks the event post
     * that follows in the caller.
     */
    private static void broadcast(Component message) {
        try {
            if (HouseSavedData.getServerInstance() != null) {
                HouseSavedData.getServerInstance().m_7654_().m_6846_()
                        .m_240416_(message, false);
            }
        } catch (Exception ignored) {
        }
    }
}
