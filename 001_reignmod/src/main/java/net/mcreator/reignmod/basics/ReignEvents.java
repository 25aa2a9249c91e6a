/*
 * Static entry points that turn mod state changes into Forge events. Each method builds one event
 * object from its arguments and posts it on the main Forge bus. Subscribers run synchronously
 * inside that call, before it returns. Players, houses and domains are passed as name strings; the
 * three domain and starvation events also carry the House object.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.events.DomainFoundedEvent;
import net.mcreator.reignmod.events.HouseCreatedEvent;
import net.mcreator.reignmod.events.HouseDestroyedEvent;
import net.mcreator.reignmod.events.HouseMartialLawDisabledEvent;
import net.mcreator.reignmod.events.HouseMartialLawEnabledEvent;
import net.mcreator.reignmod.events.HouseSiegeEnabledEvent;
import net.mcreator.reignmod.events.HouseStarvingEvent;
import net.mcreator.reignmod.events.KnightLeftHouseEvent;
import net.mcreator.reignmod.events.PlayerBreaksBlockInDomainEvent;
import net.mcreator.reignmod.events.PlayerDeclaredWantedByKingEvent;
import net.mcreator.reignmod.events.PlayerImprisonedHouseEvent;
import net.mcreator.reignmod.events.PlayerImprisonedRoyalEvent;
import net.mcreator.reignmod.events.PlayerJoinedDomainEvent;
import net.mcreator.reignmod.events.PlayerKnightedEvent;
import net.mcreator.reignmod.events.PlayerLootsDomainStorageEvent;
import net.mcreator.reignmod.events.PlayerPardonedByKingEvent;
import net.mcreator.reignmod.events.SerfFreedEvent;
import net.mcreator.reignmod.house.House;
import net.minecraftforge.common.MinecraftForge;

/**
 * Holds no state. Every method ignores the boolean that post returns, so cancelling one of these
 * events does not stop the caller.
 */
public class ReignEvents {

    /**
     * lord is passed through unchecked alongside the house name.
     */
    public static void onHouseCreated(String houseName, String lord) {
        MinecraftForge.EVENT_BUS.post(new HouseCreatedEvent(houseName, lord));
    }

    public static void onHouseDestroyed(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseDestroyedEvent(houseName));
    }

    /**
     * Enabling martial law, starting a siege and disabling martial law each post their own event
     * type, so listeners must subscribe to each one.
     */
    public static void onHouseMartialLawEnabled(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseMartialLawEnabledEvent(houseName));
    }

    public static void onHouseSiegeEnabled(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseSiegeEnabledEvent(houseName));
    }

    public static void onHouseMartialLawDisabled(String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseMartialLawDisabledEvent(houseName));
    }

    /**
     * Royal imprisonment names only the player, unlike the house variant, which also names the
     * house.
     */
    public static void onPlayerImprisonedRoyal(String player) {
        MinecraftForge.EVENT_BUS.post(new PlayerImprisonedRoyalEvent(player));
    }

    public static void onPlayerImprisonedHouse(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new PlayerImprisonedHouseEvent(player, houseName));
    }

    /**
     * Argument order is player, domain, house, and it must match the event constructor.
     */
    public static void onPlayerJoinedDomain(String player, String domain, String houseName) {
        MinecraftForge.EVENT_BUS.post(new PlayerJoinedDomainEvent(player, domain, houseName));
    }

    public static void onPlayerKnighted(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new PlayerKnightedEvent(player, houseName));
    }

    /**
     * Founding carries no house name, only the founding player and the domain.
     */
    public static void onDomainFounded(String player, String domain) {
        MinecraftForge.EVENT_BUS.post(new DomainFoundedEvent(player, domain));
    }

    public static void onKnightLeftHouse(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new KnightLeftHouseEvent(player, houseName));
    }

    public static void onSerfFreed(String player, String houseName) {
        MinecraftForge.EVENT_BUS.post(new SerfFreedEvent(player, houseName));
    }

    /**
     * king names the ruler acting; being declared wanted and being pardoned are separate event
     * types.
     */
    public static void onPlayerDeclaredWantedByKing(String player, String king) {
        MinecraftForge.EVENT_BUS.post(new PlayerDeclaredWantedByKingEvent(player, king));
    }

    public static void onPlayerPardonedByKing(String player, String king) {
        MinecraftForge.EVENT_BUS.post(new PlayerPardonedByKingEvent(player, king));
    }

    /**
     * These carry the House object as well as strings, so listeners can act on the house directly.
     */
    public static void onPlayerBreaksBlockInDomain(House house, String player, String domain) {
        MinecraftForge.EVENT_BUS.post(new PlayerBreaksBlockInDomainEvent(house, player, domain));
    }

    public static void onPlayerLootsDomainStorage(House house, String player, String domain) {
        MinecraftForge.EVENT_BUS.post(new PlayerLootsDomainStorageEvent(house, player, domain));
    }

    /**
     * houseName travels alongside house; nothing here checks that the two agree.
     */
    public static void onHouseStarving(House house, String houseName) {
        MinecraftForge.EVENT_BUS.post(new HouseStarvingEvent(house, houseName));
    }

}
