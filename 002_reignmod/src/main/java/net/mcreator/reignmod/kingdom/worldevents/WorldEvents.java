package net.mcreator.reignmod.kingdom.worldevents;

/**
 * Saved by constant name, so renaming or removing a constant drops saved events that use it on
 * load.
 */
public enum WorldEvents {
    PLAGUE,                  // грипп
    FAMINE,                 // голод
    FIRES,                // пожары
    GOLDEN_AGE,           // золотой век
    RENUNCIATION,        // отречение
    OBLIVION,           // забвение
    COLONIZATION,      // освоение
    FIGHT_HERESY,    // борьба с ересью
    REARMAMENT,    // перевооружение
    DROUGHT,     // засуха
}
