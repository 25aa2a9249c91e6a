/*
 * Carries a snapshot of a house's stocks on the Forge event bus, with a knight UUID, a house value
 * and its name. There are seven goods: fuel, bread, roots, meat, wool, sweets and jewelry. Each
 * good has a units field and an hours field, which are copied straight from the constructor.
 */
package net.mcreator.reignmod.events;

import net.minecraftforge.eventbus.api.Event;

public class HouseStatusEvent extends Event {
    public final String knightUUID;
    public final String house;
    public final String houseName;
    /**
     * The counts are boxed Integers, so a null passed in is kept, and a listener must check it
     * before unboxing to avoid a NullPointerException.
     */
    public final Integer fuelUnits;
    public final Integer fuelHours;
    public final Integer breadUnits;
    public final Integer breadHours;
    public final Integer rootsUnits;
    public final Integer rootsHours;
    public final Integer meatUnits;
    public final Integer meatHours;
    public final Integer woolUnits;
    public final Integer woolHours;
    public final Integer sweetsUnits;
    public final Integer sweetsHours;
    public final Integer jewelryUnits;
    public final Integer jewelryHours;


    /**
     * Arguments alternate units then hours for each good in the field order. All of them are
     * Integer, so the compiler cannot catch a swapped pair.
     */
    public HouseStatusEvent(String knightUUID, String house, String houseName, Integer fuelUnits, Integer fuelHours, Integer breadUnits, Integer breadHours, Integer rootsUnits, Integer rootsHours, Integer meatUnits, Integer meatHours, Integer woolUnits, Integer woolHours, Integer sweetsUnits, Integer sweetsHours, Integer jewelryUnits, Integer jewelryHours) {
        this.knightUUID = knightUUID;
        this.house = house;
        this.houseName = houseName;
        this.fuelUnits = fuelUnits;
        this.fuelHours = fuelHours;
        this.breadUnits = breadUnits;
        this.breadHours = breadHours;
        this.rootsUnits = rootsUnits;
        this.rootsHours = rootsHours;
        this.meatUnits = meatUnits;
        this.meatHours = meatHours;
        this.woolUnits = woolUnits;
        this.woolHours = woolHours;
        this.sweetsUnits = sweetsUnits;
        this.sweetsHours = sweetsHours;
        this.jewelryUnits = jewelryUnits;
        this.jewelryHours = jewelryHours;
    }
}
