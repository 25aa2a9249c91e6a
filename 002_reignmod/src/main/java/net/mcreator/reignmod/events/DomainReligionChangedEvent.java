/*
 * Carries a domain's change of religion on the Forge event bus: the house and domain names, the
 * acting player, and both religions. The constructor works out string ids and a translation key
 * once, so listeners read plain final fields instead of calling into the religion objects.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class DomainReligionChangedEvent extends Event {
    public final String houseName;
    public final String domainName;
    public final String player;
    public final net.mcreator.reignmod.house.Domain.Religion previousReligion;
    public final net.mcreator.reignmod.house.Domain.Religion newReligion;
    public final String previousReligionId;
    public final String newReligionId;
    public final String translationKey;

    public DomainReligionChangedEvent(String houseName, String domainName, String player, net.mcreator.reignmod.house.Domain.Religion previousReligion, net.mcreator.reignmod.house.Domain.Religion newReligion) {
        this.houseName = houseName;
        this.domainName = domainName;
        this.player = player;
        this.previousReligion = previousReligion;
        this.newReligion = newReligion;
        // A null religion on either side becomes the id "none" rather than a call on null.
        this.previousReligionId = previousReligion == null ? "none" : previousReligion.getId();
        this.newReligionId = newReligion == null ? "none" : newReligion.getId();
        // The key follows the new id only; for example, a null new religion gives
        // "translation.key.domain_religion.none".
        this.translationKey = "translation.key.domain_religion." + newReligionId;
    }
}
