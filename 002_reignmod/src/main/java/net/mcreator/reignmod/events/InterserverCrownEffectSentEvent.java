/*
 * Carries a crown effect that a king sends from one server to another on the Forge event bus. It
 * holds the source server's id and name, the target server id, the effect type with its string id,
 * and a length in hours. All fields are final and set only in the constructor.
 */
package net.mcreator.reignmod.events;

import net.mcreator.reignmod.house.InterserverCrownService;
import net.minecraftforge.eventbus.api.Event;

public class InterserverCrownEffectSentEvent extends Event {
    public final String king;
    public final String sourceServerId;
    public final String sourceServerName;
    public final String targetServerId;
    public final InterserverCrownService.EffectType effectType;
    public final String effectId;
    public final int durationHours;

    public InterserverCrownEffectSentEvent(String king, String sourceServerId, String sourceServerName, String targetServerId, InterserverCrownService.EffectType effectType, int durationHours) {
        this.king = king;
        this.sourceServerId = sourceServerId;
        this.sourceServerName = sourceServerName;
        this.targetServerId = targetServerId;
        this.effectType = effectType;
        // A null effect type yields an empty effectId rather than "none", so listeners that test
        // for a missing effect should check for "".
        this.effectId = effectType == null ? "" : effectType.id();
        this.durationHours = durationHours;
    }
}
